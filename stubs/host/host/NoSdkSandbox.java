/*
 * Robolectric host shim: the framework asks the SDK sandbox whether a tab's intent is a sandbox
 * activity; this host has no SDK sandbox, so the answer is no.
 */
package host;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
		isInAndroidSdk = false)
public class NoSdkSandbox {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Always false; the framework checks the intent.
		return false;
	}
}
