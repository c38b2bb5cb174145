/*
 * Robolectric host shim: an empty shadow of TabActivity, so the framework's TabActivity runs.
 */
package host;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;

@Implements(TabActivity.class)
public class RealTabActivity extends RealActivityGroup {
}
