/*
 * Robolectric host shim: Robolectric's own TabHost shadow fakes the tabs and never starts a tab's
 * activity. This empty shadow takes its place, so the framework's TabHost runs as on a phone.
 */
package host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
