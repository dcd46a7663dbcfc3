/*
 * Shared color constants for the app, each an ARGB int that Color.parseColor builds once from a
 * hex string when the class is first loaded. Other code reads these fields directly, so changing a
 * hex string here changes that color everywhere it is used.
 */
package onemap.peldavio.com.gjonemap.colors;

import android.graphics.Color;

public class ColorPalette {

    public static final int COLOR_GREEN = Color.parseColor("#1CB143");
    public static final int COLOR_BLUE = Color.parseColor("#1778ED");
    public static final int COLOR_BLUE_DARK = Color.parseColor("#1778ED");
    public static final int COLOR_ORANGE = Color.parseColor("#FF8A00");
    public static final int COLOR_BLUE_LIGHT = Color.parseColor("#1778ED");
    public static final int COLOR_RED = Color.parseColor("#FE7472");
    public static final int COLOR_YELLOW = Color.parseColor("#F9BC65");
    public static final int COLOR_PURPLE = Color.parseColor("#9092FF");
    public static final int COLOR_TEAL = Color.parseColor("#51E0D0");
    public static final int COLOR_GREEN_LIGHT = Color.parseColor("#4CC173");
    public static final int COLOR_GRAY = Color.parseColor("#666666");
}
