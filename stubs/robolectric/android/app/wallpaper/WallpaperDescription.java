// Host stand-in, not part of the app: an empty class of the API 36 name that Robolectric 4.18.1's
// ShadowWallpaperManager refers to. android-all 15 lacks it, and WallpaperManager.getInstance
// fails to load without it. It is compiled onto the test class path only.
package android.app.wallpaper;

/**
 * This class has no members, unlike the platform class of the same name.
 */
public class WallpaperDescription {
}
