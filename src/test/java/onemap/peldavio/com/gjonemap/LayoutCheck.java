/*
 * Collects usability problems of a laid-out screen as text lines. problems walks the view tree
 * depth-first from the root, skipping any view that isn't VISIBLE together with its whole subtree,
 * and check tests each remaining view. check only looks at views that show something, are given
 * room by their layout or are clickable; a 0 px or off-screen view gets that one line, while the
 * cut-off, touch, label and colour checks can each add a line. target mirrors Android's touch
 * dispatch to find what a tap at a point reaches, and name formats each view for the lines.
 */
package onemap.peldavio.com.gjonemap;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can't use on a screen: a view that shows something (or is given room) but is 0 px, off the screen
 * or cut off, a control that a touch at its middle doesn't reach, a control without a word or picture, and text in
 * the colour of what lies behind it. Views in a scrolling list or page are scrolled to first.
 */
final class LayoutCheck {
    /**
     * Only static helpers; no instances.
     */
    private LayoutCheck() {
    }

    /** The faults of the visible views under the root (a window's decor view), one line each. */
    static List<String> problems(View root) {
        // An empty list means no problem was found.
        List<String> out = new ArrayList<>();
        walk(root, root, out);
        return out;
    }

    private static void walk(View root, View view, List<String> out) {
        // A hidden or gone view is skipped with all its children, since none of them is drawn.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        check(root, view, out);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(root, group.getChildAt(i), out);
            }
        }
    }

    private static void check(View root, View view, List<String> out) {
        boolean shows = showsSomething(view);
        // Plain containers and empty spacers are left out; anything that shows content, is given
        // room or takes clicks is checked.
        if (!shows && !givenRoom(view) && !view.isClickable()) {
            return;
        }
        String name = name(view);
        // A zero dimension ends the checks for that view, since the later ones need a size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            out.add(name + ": 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            return;
        }
        // Asks the scrolling parents to bring the whole view into sight at once, so a row further
        // down a list is judged where a user would scroll it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) {
            // A view out of sight inside a pager, drawer or banner is on another page or slid away
            // and isn't reported.
            if (!inPagerOrDrawer(view)) {
                out.add(name + ": off the screen");
            }
            return;
        }
        // Less than half the width visible always counts; less than half the height counts only
        // for views shorter than the root. E.g. 200x100 seen as 200x40 is cut off, and so is
        // 200x100 seen as 80x100.
        if (seen.width() < view.getWidth() / 2 || seen.height() < view.getHeight() / 2 && view.getHeight() < root.getHeight()) {
            out.add(name + ": cut off (" + seen.width() + "x" + seen.height() + " of " + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (view.isClickable() && view.isEnabled()) {
            // The touch point is the middle of the visible part; a child of the control or a
            // parent taking the touch doesn't count as covering it.
            View target = target(root, seen.exactCenterX(), seen.exactCenterY());
            if (target != null && target != view && !inside(target, view) && !inside(view, target)) {
                out.add(name + ": covered by " + name(target));
            }
            // A clickable container passes when any visible descendant shows something.
            if (!shows && !(view instanceof ViewGroup && anyShows((ViewGroup) view))) {
                out.add(name + ": control without a word or picture");
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            Integer behind = colourBehind(view);
            // Alpha is forced to full on both sides, so e.g. 0x80FFFFFF text on a 0xFFFFFFFF
            // background counts as the same colour.
            if (behind != null && (((TextView) view).getCurrentTextColor() | 0xff000000) == (behind | 0xff000000)) {
                out.add(name + ": text in its background's colour");
            }
        }
    }

    /** The view that takes a touch at the point: the last drawn child under it that takes touches, as Android dispatches. */
    static View target(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is tested against the view's box in window coordinates, right and bottom edges
        // excluded.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first, as later children draw on top; a child that yields
            // nothing lets earlier siblings be tried.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = target(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // With no child taking it, the view takes the touch itself only when clickable or
        // long-clickable; otherwise the caller goes on to earlier siblings.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean showsSomething(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text or a non-empty hint counts, and any EditText counts even when empty.
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0 || view instanceof EditText) {
                return true;
            }
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // A map view counts by its class name, and a clickable view with a drawable background
        // other than a flat colour counts as a picture button.
        return view.getClass().getName().startsWith("com.amap.api.maps.MapView")
                || view.isClickable() && view.getBackground() != null && !(view.getBackground() instanceof ColorDrawable);
    }

    private static boolean anyShows(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && (showsSomething(child)
                    || child instanceof ViewGroup && anyShows((ViewGroup) child))) {
                return true;
            }
        }
        return false;
    }

    /** A view the layout gives room of its own: a weight, or a fixed size. */
    private static boolean givenRoom(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return false;
        }
        // match_parent and wrap_content are negative constants, so only a positive fixed width and
        // height, or a positive LinearLayout weight, count.
        return params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0
                || params.width > 0 && params.height > 0;
    }

    private static boolean inPagerOrDrawer(View view) {
        // Every ancestor is checked, not only the parent, by the end of its class name.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            String type = ((View) v.getParent()).getClass().getName();
            if (type.endsWith("ViewPager") || type.endsWith("DrawerLayout") || type.endsWith("Banner")) {
                return true;
            }
        }
        return false;
    }

    private static boolean inside(View view, View ancestor) {
        // Strict ancestor test: a view is not inside itself.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Integer colourBehind(View view) {
        // The nearest background from the view itself upward decides: a flat colour or a shape's
        // default fill is returned, and a shape without fill or any other drawable gives null, so
        // no comparison is made.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable background = v.getBackground();
            if (background instanceof ColorDrawable) {
                return ((ColorDrawable) background).getColor();
            }
            if (background instanceof GradientDrawable) {
                ColorStateList fill = ((GradientDrawable) background).getColor();
                return fill == null ? null : fill.getDefaultColor();
            }
            if (background != null) {
                return null; // a picture: its colour is not one value
            }
        }
        return null;
    }

    static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            // The resource entry name when there is one; an id the resources don't know falls back
            // to its number.
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // E.g. a TextView with id tv_name and text 统计 gives TextView tv_name "统计"; a view without
        // id or text gives its class name alone.
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }
}
