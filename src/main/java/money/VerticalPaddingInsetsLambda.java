/*
 * Insets callback that pads a view at top and bottom. It adds the system-window top inset, and
 * either the full system-window bottom or only the navigation-bar bottom, to the view's initial
 * padding. With consumeInsets it returns rebuilt insets that keep only left and right, since the
 * view now pads for top and bottom.
 */
package money;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerticalPaddingInsetsLambda extends Lambda implements Function3 {
    public final boolean includeIme;
    public final boolean consumeInsets;

    public VerticalPaddingInsetsLambda(boolean includeIme, boolean consumeInsets) {
        super(3);
        this.includeIme = includeIme;
        this.consumeInsets = consumeInsets;
    }

    @Override
    public Object invoke(Object viewObject, Object insetsObject, Object paddingObject) {
        View view = (View) viewObject;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsObject;
        Rect initialPadding = (Rect) paddingObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialPadding, "initialPadding");
        // Computed from initialPadding.top rather than the current padding, so repeated passes
        // give the same value: 8 + 24 = 32 every time.
        int topPadding = initialPadding.top + insets.getSystemWindowInsetTop();
        // With includeIme, insets.getSystemWindowInsetBottom() is added; otherwise insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom is added.
        int bottomPadding = initialPadding.bottom + (includeIme ? insets.getSystemWindowInsetBottom() : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        // Left and right padding keep their current values; only top and bottom are replaced.
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
        if (consumeInsets) {
            WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
            // Top and bottom are both zero here. Other inset types are not copied into the rebuilt
            // object.
            Rect insetsValue = new Rect(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), 0);
            Insets insetsCompat = Insets.of(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
            builder.setSystemWindowInsets(insetsCompat);
            WindowInsetsCompat compatInsets = builder.build();
            Intrinsics.checkNotNullExpressionValue(compatInsets, "{\n      WindowInsetsComp\u2026)\n        ).build()\n    }");
            insets = compatInsets;
        }
        // Without consumeInsets, the original insets are returned untouched.
        return insets;
    }
}
