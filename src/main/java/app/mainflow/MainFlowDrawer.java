package app.mainflow;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Finds the main flow's navigation drawer the way DrawerLayout does before it opens one: the child
 * whose absolute horizontal gravity matches.
 */
public final class MainFlowDrawer {

    private MainFlowDrawer() {
    }

    /** The drawer child of layout at gravity (e.g. Gravity.START), or null when it has none. */
    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        int direction = ViewCompat.getLayoutDirection(layout);
        int wanted = GravityCompat.getAbsoluteGravity(gravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (!(child.getLayoutParams() instanceof DrawerLayout.LayoutParams)) {
                continue;
            }
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((GravityCompat.getAbsoluteGravity(childGravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** LEFT, RIGHT or the gravity in hexadecimal, for messages. */
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
