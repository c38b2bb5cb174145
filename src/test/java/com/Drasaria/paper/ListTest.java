/*
 * Tests the List tab against a SimpleWebServer that serves stubs/content on a free port, written
 * into AppConfig before each test. Helpers rebuild the main screen, open a category or an image,
 * and wait on the progress bar or a loaded bitmap, because loads finish on other threads and reach
 * the screen through the main looper. Several tests stop the server part way to check the offline
 * paths: cached categories and folder lists, nonetwork toasts, and the viewer's actions when no
 * picture is loaded or its folder cannot be written.
 */
package com.Drasaria.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Drasaria.paper.util.AppConfig;

import fi.iki.elonen.SimpleWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs 8, 9 and 10: the List tab against the content-server stand-in. */
public class ListTest extends AppTestBase {
	/**
	 * Root that the server serves; the expected colours are decoded from the same files.
	 */
	private static final File CONTENT = new File("stubs/content");
	private SimpleWebServer server;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, read back with getListeningPort.
		server = new SimpleWebServer("localhost", 0, CONTENT, true);
		server.start();
		AppConfig.baseUrl = "http://localhost:" + server.getListeningPort() + "/";
		// categoryUrl was built from the old baseUrl when AppConfig loaded, so it is set again
		// here.
		AppConfig.categoryUrl = AppConfig.baseUrl + "category.xml";
	}

	@After
	public void stop() {
		// Stops the server after each test, so the next serve() starts a fresh one.
		server.stop();
	}

	/**
	 * Centre pixel, used as the image's colour.
	 */
	private static int colour(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * The path is relative to the served root.
	 */
	private static int colour(String path) {
		return colour(BitmapFactory.decodeFile(new File(CONTENT, path).getPath()));
	}

	/** The colour that the cell's image shows once the loader has put the server's image there. */
	private static int loaded(ImageView view, int width) throws InterruptedException {
		// Waits for a bitmap of the expected width, so a drawable of another size is not taken for
		// the loaded image; after 500 rounds of 20 ms it reads whatever is shown.
		waitFor(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
		return colour(((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	/** A new main screen, as after the app is started again, showing the List tab. */
	private ActivityList listTab() throws InterruptedException {
		// Clearing main makes tab() build a new MainTabActivity, so the tab loads again as after a
		// restart.
		main = null;
		ActivityList list = tab(R.id.radio_button1);
		// The progress bar going GONE marks the end of the load.
		waitFor(() -> list.progressBar.getVisibility() == View.GONE);
		return list;
	}

	private ActivityList folder(int position) throws InterruptedException {
		ActivityList list = listTab();
		// Clicking a category swaps the category grid for that folder's image grid, loaded again
		// in the background.
		list.listGrid.performItemClick(null, position, position);
		waitFor(() -> list.progressBar.getVisibility() == View.GONE);
		return list;
	}

	@Test
	public void categoriesComeFromTheServerThenFromTheCacheOffline() throws Exception {
		ActivityList list = listTab();
		GridView grid = list.listGrid;
		// Two categories come from the server's category.xml.
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("seaview", ((TextView) cell.findViewById(R.id.itemcatename)).getText());
		// The first cell's thumbnail, at 120 px wide, matches the server's 01-sea_view.jpg.
		assertEquals(colour("01-sea_view.jpg"), loaded((ImageView) cell.findViewById(R.id.itemimage), 120));

		// With the server down, a new screen still lists both categories from the cache.
		server.stop();
		list = listTab();
		assertEquals(2, list.listGrid.getAdapter().getCount());
		assertEquals("greenhill", ((TextView) list.listGrid.getAdapter().getView(1, null, grid)
				.findViewById(R.id.itemcatename)).getText());

		// The cache lives in the "category" preferences; with it cleared and no server, no adapter
		// is set and nonetwork is toasted.
		app.getSharedPreferences("category", Activity.MODE_PRIVATE).edit().clear().commit();
		list = listTab();
		assertNull(list.listGrid.getAdapter());
		assertEquals(app.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void categoryClickShowsItsImagesAndBackReturns() throws Exception {
		ActivityList list = folder(1);
		assertEquals(View.VISIBLE, list.categoryGrid.getVisibility());
		// Folder 1 holds three images.
		assertEquals(3, list.categoryGrid.getAdapter().getCount());
		ImageView cell = (ImageView) list.categoryGrid.getAdapter().getView(2, null, list.categoryGrid);
		assertEquals(colour("02-green_hill/thumb/c.jpg"), loaded(cell, 120));
		// Copied, so the offline list below is compared with this online one.
		List<String> online = new ArrayList<>(list.categoryItems);
		assertEquals("02-green_hill/thumb/a.jpg", online.get(0));

		// Back inside a folder returns to the category grid.
		list.onBackPressed();
		assertEquals(View.VISIBLE, list.listGrid.getVisibility());
		assertEquals(View.GONE, list.categoryGrid.getVisibility());

		server.stop();
		list = folder(1);
		// The names written to the folder's cache are split back into the same paths.
		assertEquals(online, list.categoryItems);
		assertEquals(app.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
		// Offline no index is loaded, so an image click toasts instead of opening the viewer.
		ShadowToast.reset();
		list.categoryGrid.performItemClick(null, 0, 0);
		// Nothing is started offline.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens folder 0, clicks the image at the position and waits until the viewer's bitmap has
	 * downloaded.
	 */
	private ActivityNetDetail viewer(int position) throws InterruptedException {
		ActivityList list = folder(0);
		list.categoryGrid.performItemClick(null, position, position);
		ActivityNetDetail detail = opened(ActivityNetDetail.class);
		// bitmap stays null until the full image arrives.
		waitFor(() -> detail.bitmap != null);
		return detail;
	}

	@Test
	public void networkViewerLoadsTheFullImageAndPages() throws Exception {
		ActivityNetDetail detail = viewer(1);
		assertBanner(detail);
		assertEquals(colour("01-sea_view/b.jpg"), colour(detail.bitmap));
		// The full image is 480 px wide.
		assertEquals(480, detail.bitmap.getWidth());
		assertEquals(colour("01-sea_view/b.jpg"), colour(((BitmapDrawable) detail.bigImage.getDrawable()).getBitmap()));

		// Next loads c.jpg in the background, so the test waits on its colour; the second next at
		// the last toasts pagelast.
		detail.findViewById(R.id.nextbtn).performClick();
		waitFor(() -> colour(detail.bitmap) == colour("01-sea_view/c.jpg"));
		assertEquals("c.jpg", detail.imageName);
		detail.findViewById(R.id.nextbtn).performClick();
		assertEquals(app.getString(R.string.pagelast), ShadowToast.getTextOfLatestToast());

		// Two previous presses reach a.jpg; the third stays there and toasts pagefirst.
		detail.findViewById(R.id.previousbtn).performClick();
		detail.findViewById(R.id.previousbtn).performClick();
		waitFor(() -> colour(detail.bitmap) == colour("01-sea_view/a.jpg"));
		detail.findViewById(R.id.previousbtn).performClick();
		assertEquals("a.jpg", detail.imageName);
		assertEquals(app.getString(R.string.pagefirst), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void networkImageIsSetSharedAndSaved() throws Exception {
		ActivityNetDetail detail = viewer(0);
		detail.findViewById(R.id.setbtn).performClick();
		Bitmap wallpaper = wallpaper();
		// The wallpaper's height is the stored screen height.
		assertEquals(AppConfig.screenHeight, wallpaper.getHeight());
		assertEquals(colour("01-sea_view/a.jpg"), colour(wallpaper));

		// The folder is deleted, so share must create it again; it writes wallpaper.jpg there and
		// sends that file.
		File dir = removed(new File(ActivityNetDetail.downloadDir));
		detail.findViewById(R.id.sharebtn).performClick();
		File shared = new File(dir, "wallpaper.jpg");
		assertEquals(Uri.fromFile(shared), shared().getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(colour("01-sea_view/a.jpg"), colour(BitmapFactory.decodeFile(shared.getPath())));

		detail.findViewById(R.id.downbtn).performClick();
		// Waiting for VISIBLE and then GONE ensures the save both started and finished; waiting
		// only for GONE could pass before it began.
		waitFor(() -> detail.progressBar.getVisibility() == View.VISIBLE);
		waitFor(() -> detail.progressBar.getVisibility() == View.GONE);
		// The saved file keeps the category path below the download folder.
		Bitmap saved = BitmapFactory.decodeFile(new File(dir, "01-sea_view/a.jpg").getPath());
		assertNotNull(saved);
		assertEquals(colour("01-sea_view/a.jpg"), colour(saved));
		assertEquals(app.getString(R.string.download_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperTapWhileThePictureIsNotLoadedLeavesTheWallpaper() throws Exception {
		ActivityList list = folder(0);
		// The connection drops after the folder's index came, so the picture never loads.
		server.stop();
		list.categoryGrid.performItemClick(null, 0, 0);
		ActivityNetDetail detail = opened(ActivityNetDetail.class);
		// GONE here marks the failed load.
		waitFor(() -> detail.progressBar.getVisibility() == View.GONE);
		detail.findViewById(R.id.setbtn).performClick();
		// No bitmap was handed to the wallpaper manager.
		assertNull(wallpaper());
	}

	@Test
	public void shareAndSaveTellWhenTheFolderCannotBeWritten() throws Exception {
		ActivityNetDetail detail = viewer(0);
		// A file stands where the download folder should be.
		removed(new File(ActivityNetDetail.downloadDir)).createNewFile();
		detail.findViewById(R.id.sharebtn).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(R.string.badsave), ShadowToast.getTextOfLatestToast());

		// Cleared so that the wait below ends only on the save's own toast.
		ShadowToast.reset();
		detail.findViewById(R.id.downbtn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.badsave), ShadowToast.getTextOfLatestToast());
		// The progress bar is hidden again after the failed save.
		assertEquals(View.GONE, detail.progressBar.getVisibility());
	}
}
