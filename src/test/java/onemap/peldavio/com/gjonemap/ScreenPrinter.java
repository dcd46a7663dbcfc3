/*
 * Turns what a Robolectric activity shows into a text outline and a PNG. describe prints the
 * activity window's decor view, then the latest dialog while it is still showing, then the latest
 * toast text. walk recurses through that view tree, writing one indented line for each visible
 * text, input, check, button or clickable leaf with an id, and idName names controls that have no
 * text. screenshot paints the same window, and a showing dialog over it, into a bitmap and writes
 * it as PNG.
 */
package onemap.peldavio.com.gjonemap;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Prints what a screen shows (texts and controls of its view tree) and writes a PNG of it. */
public final class ScreenPrinter {
    private ScreenPrinter() {
    }

    /** The activity's window, and the dialog on top of it when one shows. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        walk(activity.getWindow().getDecorView(), out, 1);
        // The latest dialog may already be dismissed, so it is printed only while isShowing is
        // true.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== dialog ").append(dialog.getClass().getSimpleName()).append(" ==\n");
            walk(dialog.getWindow().getDecorView(), out, 1);
        }
        // The toast line is added whenever any toast has been shown, even one that is no longer on
        // screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("== toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static void walk(View view, StringBuilder out, int depth) {
        // The return comes before the recursion, so an invisible or gone view hides its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText and CompoundButton both extend TextView, so they are tested before
            // isClickable; any other clickable text view is labelled button.
            String kind = view instanceof EditText ? "input" : view instanceof CompoundButton ? "check"
                    : view.isClickable() ? "button" : "text";
            // Empty text falls back to the hint, so an empty input shows its placeholder.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            // && binds tighter than ||, so an EditText is printed even with neither text nor hint,
            // as "[input] ".
            if (shown != null && shown.length() > 0 || view instanceof EditText) {
                line = "[" + kind + "] " + (shown == null ? "" : shown);
            }
        } else if (view.isClickable() && view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            // Clickable groups get no line here but are still descended into below.
            line = "[control] " + idName(view);
        }
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only a printed view pushes its children one level deeper. A layout wrapper at
                // depth 1 with no line passes depth 1 to its children, so wrappers add no
                // indentation.
                walk(group.getChildAt(i), out, depth + (line == null ? 0 : 1));
            }
        }
    }

    private static String idName(View view) {
        try {
            // An id that is not a resource entry makes getResourceEntryName throw, so the numeric
            // id is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Draws the activity (and a showing dialog over it) into a PNG; needs native graphics. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Clamped to at least 1 because createBitmap rejects a zero size, as the view has before
        // layout.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new bitmap starts transparent; white gives the screen a background.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 0x66, about 40%, dims the activity under the dialog.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog. A 1080 px wide window and a 900 px dialog shift it 90 px right;
            // save and restore undo the shift.
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
