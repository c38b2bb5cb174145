/*
 * Robolectric host shim: an empty shadow of TabHost.TabSpec, so the framework's own tab specs run.
 */
package host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
