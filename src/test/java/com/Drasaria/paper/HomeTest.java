/*
 * Tests the home tab's bundled images: the grid of small thumbnails and the viewer of the large
 * ones from the paper asset folders. Results are checked by comparing pixel colours with the
 * decoded asset files. The viewer is reached by clicking a grid cell and opening the started
 * ActivityDetail; paging, wallpaper, saving and sharing are then driven by button clicks.
 */
package com.Drasaria.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.Drasaria.paper.util.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 3 to 7 on the bundled images: home grid, viewer, wallpaper, save and share. */
public class HomeTest extends AppTestBase {

	/**
	 * Centre pixel of the shown bitmap; the drawable must be a BitmapDrawable or the cast throws.
	 */
	private static int shownColour(ImageView view) {
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	/**
	 * The position indexes the folder listing from the asset manager, the order the grid and
	 * viewer are expected to follow.
	 */
	private int assetColour(String folder, int position) throws Exception {
		String name = app.getAssets().list("paper/" + folder)[position];
		Bitmap bitmap = BitmapFactory.decodeStream(app.getAssets().open("paper/" + folder + "/" + name));
		// Pixel 0,0 is compared with centre pixels elsewhere, so each asset must be one colour
		// throughout.
		return bitmap.getPixel(0, 0);
	}

	private ActivityDetail openViewerAt(int position) {
		ActivityHome home = tab(R.id.radio_button0);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		grid.performItemClick(null, position, position);
		return opened(ActivityDetail.class);
	}

	@Test
	public void homeGridShowsEachBundledThumbnail() throws Exception {
		ActivityHome home = tab(R.id.radio_button0);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		// Three bundled thumbnails.
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
			assertEquals(assetColour("sm_image", i), shownColour(cell));
		}
	}

	@Test
	public void viewerShowsTheClickedImageAndPagesWithinTheBundle() throws Exception {
		ActivityDetail detail = openViewerAt(1);
		assertEquals(assetColour("bg_image", 1), shownColour(detail.bigImage));
		// Scaled to fit the 320x470 screen, proportions kept.
		assertEquals(470, ((BitmapDrawable) detail.bigImage.getDrawable()).getBitmap().getHeight());

		// From index 1, next shows index 2; the second next stays at 2 and toasts pagelast.
		detail.findViewById(R.id.nextbtn).performClick();
		assertEquals(assetColour("bg_image", 2), shownColour(detail.bigImage));
		detail.findViewById(R.id.nextbtn).performClick();
		assertEquals(2, detail.position);
		assertEquals(detail.getString(R.string.pagelast), ShadowToast.getTextOfLatestToast());

		// Two previous presses reach index 0; the third stays at 0 and toasts pagefirst.
		detail.findViewById(R.id.previousbtn).performClick();
		detail.findViewById(R.id.previousbtn).performClick();
		assertEquals(assetColour("bg_image", 0), shownColour(detail.bigImage));
		detail.findViewById(R.id.previousbtn).performClick();
		assertEquals(0, detail.position);
		assertEquals(detail.getString(R.string.pagefirst), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperGivesTheImageAtTheScreenSize() throws Exception {
		ActivityDetail detail = openViewerAt(2);
		detail.findViewById(R.id.setbtn).performClick();
		Bitmap wallpaper = wallpaper();
		// Both sides equal the stored screen size, 320 by 470, so the image is stretched to it
		// rather than fitted with its proportions.
		assertEquals(AppConfig.screenWidth, wallpaper.getWidth());
		assertEquals(AppConfig.screenHeight, wallpaper.getHeight());
		assertEquals(assetColour("bg_image", 2), wallpaper.getPixel(10, 10));
		assertEquals(detail.getString(R.string.setwallpaper), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesTheImageAsJpegUnderPopularimg() throws Exception {
		ActivityDetail detail = openViewerAt(0);
		// The file name comes from the viewer's imageNames, in the folder ActivityDetail computed
		// at load; deleting it first makes the check prove a new write.
		File saved = new File(downloadDir(ActivityDetail.class), detail.imageNames[0]);
		saved.delete();
		detail.findViewById(R.id.downbtn).performClick();
		// The slide hint, then the start and the done toasts.
		waitFor(() -> ShadowToast.shownToastCount() > 2);
		Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
		// 480 px wide, not the 320 px screen width.
		assertEquals(480, bitmap.getWidth());
		assertEquals(assetColour("bg_image", 0), bitmap.getPixel(10, 10));
		assertEquals(detail.getString(R.string.download_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheRecommendation() {
		ActivityDetail detail = openViewerAt(0);
		// The share carries the recommend text and subject, with no image attached.
		detail.findViewById(R.id.sharebtn).performClick();
		Intent send = shared();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(detail.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(detail.getString(R.string.recommend), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
