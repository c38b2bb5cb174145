/*
 * Robolectric host shim: Robolectric's WallpaperManager shadow names this class, which the sdk 35
 * jar lacks. An empty class of that name lets WallpaperManager run.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
