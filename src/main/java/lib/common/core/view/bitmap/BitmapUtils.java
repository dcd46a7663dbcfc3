/*
 * Measures a view with no size limits, lays it out at that size and draws it into a new ARGB_8888
 * bitmap. It returns null when either size is zero; isValid also treats that case as unusable,
 * along with null and recycled bitmaps.
 */
package lib.common.core.view.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Renders a view at its natural size into a bitmap, and tells a usable bitmap from none. */
public class BitmapUtils {

    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Checked after layout because createBitmap throws for a zero width or height.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
