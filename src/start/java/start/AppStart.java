/*
 * Runs the app from its launcher entry under Robolectric, against a local SimpleWebServer that
 * serves stubs/content on the port in AppConfig.baseUrl. It prints the launcher class, the
 * activity the splash starts, the screen size, the current tab and the home grid count. Nothing is
 * asserted, so it fails only when a step throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.Drasaria.paper.R;
import com.Drasaria.paper.util.AppConfig;

import fi.iki.elonen.SimpleWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URL;

/**
 * The app's start on its host, Robolectric: starts the content-server stand-in on AppConfig's
 * address, launches the manifest's launcher activity as a phone's launcher does, lets the splash
 * open the main screen, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The port is read from baseUrl, so the app's default addresses reach this server
		// unchanged.
		SimpleWebServer server = new SimpleWebServer("localhost", new URL(AppConfig.baseUrl).getPort(),
				new File("stubs/content"), true);
		server.start();
		// The finally stops the server even when a step throws, freeing the port.
		try {
			// A phone with a card has its storage mounted.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			Application application = RuntimeEnvironment.getApplication();
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(application.getPackageName());
			// The launcher is resolved from the manifest rather than named in code; get(0) throws
			// when nothing matches.
			ResolveInfo launcher = application.getPackageManager().queryIntentActivities(launch, 0).get(0);
			System.out.println("launcher: " + launcher.activityInfo.name);
			// setup() takes the activity through create, start and resume, as a real launch does.
			Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup();
			Intent next = null;
			// Polls up to 100 rounds of 50 ms, about 5 s, running queued main-looper work each
			// round, because the splash starts the next screen from a timer thread after a delay.
			for (int i = 0; i < 100 && next == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(application).getNextStartedActivity();
			}
			// next is still null when nothing was started in time, and this line then throws.
			System.out.println("splash opened: " + next.getComponent().getClassName());
			// Robolectric only records a started intent, so the main screen is built here from
			// that intent.
			TabActivity main = (TabActivity) Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			// getCurrentActivity is the activity of the tab now showing; its gridview is the home
			// grid counted below.
			GridView grid = (GridView) main.getCurrentActivity().findViewById(R.id.gridview);
			System.out.println("screen " + AppConfig.screenWidth + "x" + AppConfig.screenHeight
					+ ", tab " + main.getTabHost().getCurrentTabTag()
					+ ", home grid: " + grid.getAdapter().getCount() + " images");
		} finally {
			server.stop();
		}
	}
}
