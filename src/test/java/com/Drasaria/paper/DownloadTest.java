/*
 * Tests the download tab and the saved-image viewer on PNG files written into the folder that
 * ActivityDownload reads. Each test empties that folder through saved(), opens the tab through the
 * base class's radio click, then checks the listed files, toasts, grid, paging, wallpaper, sharing
 * and deletion.
 */
package com.Drasaria.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;

/** Jobs 11 and 12 with 5 and 7 from the saved-image viewer. */
public class DownloadTest extends AppTestBase {

	/** Empties the folder that ActivityDownload lists, then saves the given files in it. */
	private File saved(String... names) throws Exception {
		// Deleting the whole folder first stops files from an earlier test from leaking into the
		// counts.
		File dir = removed(downloadDir(ActivityDownload.class));
		// Raised by 0x4000 before each use, so the first file is 0xFF0040FF, the next 0xFF0080FF,
		// and sameAs can tell the files apart.
		int colour = 0xFF0000FF;
		for (String name : names) {
			File file = new File(dir, name);
			// Creates subfolders such as sea for nested names.
			file.getParentFile().mkdirs();
			Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colour += 0x4000);
			try (FileOutputStream out = new FileOutputStream(file)) {
				// Every file holds PNG bytes whatever its extension, so a .jpg or .gif name still
				// decodes.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		// With no names the folder stays deleted.
		return dir;
	}

	@Test
	public void downloadTabListsTheSavedImagesOneFolderDeep() throws Exception {
		// Of five files only a.jpg, sea/b.PNG and sea/c.jpeg are expected: notes.txt and d.gif are
		// left out, an uppercase extension still counts, and files one folder down are found.
		File dir = saved("a.jpg", "notes.txt", "sea/b.PNG", "sea/c.jpeg", "sea/d.gif");
		ActivityDownload download = tab(R.id.radio_button2);
		assertEquals(3, download.count);
		// Compared as sets, so the order of the listing does not matter.
		assertEquals(new HashSet<>(List.of(new File(dir, "a.jpg").getPath(), new File(dir, "sea/b.PNG").getPath(),
				new File(dir, "sea/c.jpeg").getPath())), new HashSet<>(download.files));
		GridView grid = (GridView) download.findViewById(R.id.localgrid);
		assertEquals(3, grid.getAdapter().getCount());
	}

	@Test
	public void downloadTabToastsWhenNothingIsSaved() throws Exception {
		// No files and no folder, so the tab must toast nostore.
		saved();
		tab(R.id.radio_button2);
		assertEquals(app.getString(R.string.nostore), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadTabWithTheCardOutOnALaterVisitShowsNothing() throws Exception {
		saved("a.jpg", "b.jpg");
		tab(R.id.radio_button2);
		// The card is unmounted after a first visit with two files; the later visit must show the
		// toast and an empty grid, not the earlier list.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tab(R.id.radio_button0);
		ActivityDownload download = tab(R.id.radio_button2);
		assertEquals(app.getString(R.string.nostore), ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) download.findViewById(R.id.localgrid);
		assertEquals(0, grid.getAdapter().getCount());
	}

	@Test
	public void downloadTabWithAFileInPlaceOfTheFolderShowsNothing() throws Exception {
		// A plain file now stands at the folder's path.
		removed(downloadDir(ActivityDownload.class)).createNewFile();
		ActivityDownload download = tab(R.id.radio_button2);
		assertEquals(app.getString(R.string.nostore), ShadowToast.getTextOfLatestToast());
		assertEquals(0, download.count);
	}

	/**
	 * Saves three files, clicks the grid cell at the position and opens the activity that click
	 * started, asserting its class.
	 */
	private ActivityLocalDetail openSaved(int position) throws Exception {
		saved("a.png", "b.png", "sea/c.png");
		ActivityDownload download = tab(R.id.radio_button2);
		((GridView) download.findViewById(R.id.localgrid)).performItemClick(null, position, position);
		return opened(ActivityLocalDetail.class);
	}

	@Test
	public void savedImageViewerShowsThePickedFileAndPagesThroughTheOthers() throws Exception {
		// Position 1 is the middle of three.
		ActivityLocalDetail detail = openSaved(1);
		List<String> files = detail.localImages;
		assertEquals(files.get(1), detail.localName);
		assertTrue(detail.bitmap.sameAs(BitmapFactory.decodeFile(files.get(1))));

		// From index 1, next shows index 2; a second next at the last stays there and toasts
		// pagelast.
		detail.findViewById(R.id.nextbtn).performClick();
		assertTrue(detail.bitmap.sameAs(BitmapFactory.decodeFile(files.get(2))));
		detail.findViewById(R.id.nextbtn).performClick();
		assertEquals(files.get(2), detail.localName);
		assertEquals(app.getString(R.string.pagelast), ShadowToast.getTextOfLatestToast());

		// Three presses from index 2 reach 1, then 0, and the third stays at 0 and toasts
		// pagefirst.
		detail.findViewById(R.id.previousbtn).performClick();
		detail.findViewById(R.id.previousbtn).performClick();
		detail.findViewById(R.id.previousbtn).performClick();
		assertEquals(files.get(0), detail.localName);
		assertEquals(app.getString(R.string.pagefirst), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedImageBecomesTheWallpaperAndIsShared() throws Exception {
		ActivityLocalDetail detail = openSaved(0);
		detail.findViewById(R.id.setbtn).performClick();
		Bitmap wallpaper = wallpaper();
		// 320 is the screen width that the base class stores.
		assertEquals(320, wallpaper.getWidth());
		// Each file is one flat colour, so an inner pixel of the wallpaper must match the image's
		// first pixel.
		assertEquals(detail.bitmap.getPixel(0, 0), wallpaper.getPixel(5, 5));

		detail.findViewById(R.id.sharebtn).performClick();
		Intent send = shared();
		// The shared stream is the saved file itself.
		assertEquals(Uri.fromFile(new File(detail.localName)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(app.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.Drasaria.paper"));
	}

	@Test
	public void deleteRemovesTheFileAndGoesBack() throws Exception {
		ActivityLocalDetail detail = openSaved(2);
		assertBanner(detail);
		File file = new File(detail.localName);
		// On this screen downbtn deletes the shown file.
		detail.findViewById(R.id.downbtn).performClick();
		assertFalse(file.exists());
		// Finishing the activity is how returning to the list is checked.
		assertTrue(detail.isFinishing());
	}
}
