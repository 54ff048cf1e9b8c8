package android.app.wallpaper;

/**
 * Empty placeholder: Robolectric's wallpaper shadow on SDK 35 refers to this class, which
 * android-all 15 lacks.
 */
public class WallpaperDescription {
}
