/*
 * Robolectric host shim: an empty shadow of ActivityGroup, so its local activity manager runs.
 */
package host;

import android.app.ActivityGroup;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(ActivityGroup.class)
public class RealActivityGroup extends ShadowActivity {
}
