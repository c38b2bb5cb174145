/*
 * Tests the start and the main screen: the splash storing the display size and starting
 * MainTabActivity after a delay, each radio button's tab, the More page, the banners' room, and
 * the back-key dialog that opens the store page or exits.
 */
package com.Drasaria.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Drasaria.paper.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 1, 2, 13, 14 and 15: the start, the tabs, More, leaving and the banners. */
public class MainScreenTest extends AppTestBase {

	@Test
	public void splashStoresTheScreenSizeAndOpensTheTabsAfterTwoSeconds() throws Exception {
		// Zeroed after the base class set them, so the asserts prove the splash wrote the sizes.
		AppConfig.screenWidth = 0;
		AppConfig.screenHeight = 0;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, AppConfig.screenWidth);
		assertEquals(metrics.heightPixels, AppConfig.screenHeight);
		// peek does not consume, and nothing is started right after setup because the start is
		// delayed.
		assertEquals(null, shadowOf(app).peekNextStartedActivity());
		// The Timer thread starts the main screen, then finishes the splash.
		waitFor(splash::isFinishing);
		assertTrue(splash.isFinishing());
		// The main screen is the one started.
		assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void radioButtonsShowTheirTabs() {
		// Each click must show its own tab's activity and tag.
		assertTrue(tab(R.id.radio_button1) instanceof ActivityList);
		assertEquals("tabList", main.tabHost.getCurrentTabTag());
		assertTrue(tab(R.id.radio_button2) instanceof ActivityDownload);
		assertTrue(tab(R.id.radio_button3) instanceof ActivityMore);
		assertEquals("tabMore", main.tabHost.getCurrentTabTag());
		assertTrue(tab(R.id.radio_button0) instanceof ActivityHome);
	}

	@Test
	public void moreShowsItsPage() {
		ActivityMore more = tab(R.id.radio_button3);
		ViewGroup page = (ViewGroup) more.findViewById(android.R.id.content);
		// The first child of the page's root view is a TextView showing the app name.
		assertEquals(more.getString(R.string.app_name), ((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText());
	}

	@Test
	public void everyScreenHoldsALoadedBanner() {
		// The home, list and download tabs each hold a banner.
		for (int radio : new int[] {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2}) {
			assertBanner(tab(radio));
		}
		// The screen's own content has the room that the banner leaves.
		assertTrue(tab(R.id.radio_button0).findViewById(R.id.gridview).getHeight() > 0);
		// ActivityDetail is built directly with the local extra set to true.
		Activity detail = Robolectric.buildActivity(ActivityDetail.class,
				new Intent().putExtra("local", true)).setup().get();
		assertBanner(detail);
		// A positive height shows the image keeps room beside the banner.
		assertTrue(detail.findViewById(R.id.imagebig).getHeight() > 0);
	}

	@Test
	public void backOnHomeListAndDownloadAsksToRateOrExit() {
		for (int radio : new int[] {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2}) {
			Activity activity = tab(radio);
			activity.onBackPressed();
			// The negative button is rate, which starts the store page; idle runs the click's
			// queued work.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			Intent rate = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			// The data is the store details page for the app's package.
			assertEquals("https://play.google.com/store/apps/details?id=com.Drasaria.paper", rate.getDataString());

			// Clears the killed record so that wasKilled below reflects only this round.
			ShadowProcess.clearKilledProcesses();
			activity.onBackPressed();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The positive button exits: it finishes the activity and kills the process.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertTrue(activity.isFinishing());
			assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		}
	}
}
