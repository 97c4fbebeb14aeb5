/*
 * Insets callback that takes a view, its insets and the view's initial padding, and sets the
 * view's bottom padding from a bottom inset. With includeIme it adds the full system-window bottom
 * inset; otherwise it adds only the navigation-bar bottom. With consumeInsets it returns rebuilt
 * insets that keep left, top and right but have a zero bottom, so the caller gets insets without
 * the space this view has taken.
 */
package money;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomPaddingInsetsLambda extends Lambda implements Function3 {
    public final boolean includeIme;
    public final boolean consumeInsets;

    public BottomPaddingInsetsLambda(boolean includeIme, boolean consumeInsets) {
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
        // Starts from initialPadding.bottom rather than the current padding, so repeated
        // dispatches don't stack: with an initial 16 and an inset of 48, every pass gives 64.
        int bottomPadding = initialPadding.bottom + (includeIme ? insets.getSystemWindowInsetBottom() : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        if (consumeInsets) {
            WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
            // Only the system-window left, top and right are copied; the bottom is zero because
            // the view now pads for it. Other inset types are not carried into the rebuilt object.
            Rect insetsValue = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0);
            Insets insetsCompat = Insets.of(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
            builder.setSystemWindowInsets(insetsCompat);
            WindowInsetsCompat compatInsets = builder.build();
            Intrinsics.checkNotNullExpressionValue(compatInsets, "{\n      WindowInsetsComp\u2026)\n        ).build()\n    }");
            insets = compatInsets;
        }
        // Without consumeInsets, the incoming insets are returned unchanged.
        return insets;
    }
}
