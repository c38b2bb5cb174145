package com.Drasaria.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.Drasaria.paper.util.AppConfig;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** Runs the app as MainTabActivity joins it, on a phone whose card is mounted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	Application app;
	/**
	 * Built on the first tab call and reused after that; setting it to null makes the next call
	 * build a new main screen.
	 */
	MainTabActivity main;

	@Before
	public void phone() {
		// Set before any activity starts. Tests that change it later see the change on the next
		// tab visit.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		// As SplashActivity stores them at the start.
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
	}

	/** Clicks a radio button of the main screen and returns the tab's activity. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T tab(int radioId) {
		if (main == null) {
			main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		}
		main.findViewById(radioId).performClick();
		// The click's effects run on the main looper, so it is idled before the current tab is
		// read.
		idle();
		return (T) main.getCurrentActivity();
	}

	/** Opens the activity that the app started last, with the app's intent. */
	<T extends Activity> T opened(Class<T> type) {
		// Removes the intent from the started list, so each start can be opened only once.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The send intent inside the chooser that the app started last. */
	Intent shared() {
		// Also removes the intent; the send intent is read from the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** The screen's adLayout holds the banner stand-in, loaded, as a strip across the screen. */
	static void assertBanner(Activity activity) {
		ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.adLayout);
		View banner = adLayout.getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertNotNull(banner.getBackground());
		// The banner must span adLayout and be exactly its minimum height.
		assertEquals(adLayout.getWidth(), banner.getWidth());
		assertEquals(banner.getMinimumHeight(), banner.getHeight());
	}

	/** The bitmap that the wallpaper manager was given. */
	Bitmap wallpaper() {
		// Null when nothing was set, which the test for an unloaded picture relies on.
		return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper run the app's handler messages until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about 10 s. On timeout it returns quietly, leaving the
		// caller's assertions to fail.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	/** The folder that the class computed when it loaded (see NOTES on Robolectric's sandboxes). */
	static File downloadDir(Class<?> type) throws ReflectiveOperationException {
		// setAccessible allows non-public fields. The field must be static, since get receives
		// null.
		java.lang.reflect.Field field = type.getDeclaredField("downloadDir");
		field.setAccessible(true);
		return new File((String) field.get(null));
	}

	/** Deletes the folder with all it holds. */
	static File removed(File dir) throws java.io.IOException {
		// A missing folder is returned as it is, so callers can create it or put a file in its
		// place.
		if (dir.exists()) {
			try (Stream<Path> old = Files.walk(dir.toPath())) {
				// Reverse path order deletes children before their folders. The results of delete
				// are not checked.
				old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		return dir;
	}
}
