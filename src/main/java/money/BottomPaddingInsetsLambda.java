package money;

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
        androidx.core.view.f_2 insets = (androidx.core.view.f_2) insetsObject;
        Rect initialPadding = (Rect) paddingObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialPadding, "initialPadding");
        // The bottom is based on the initial padding, not the view's current one, so repeated
        // dispatches don't stack. For example, 16 + 48 = 64.
        int bottomPadding = initialPadding.bottom + (includeIme ? insets.c() : insets.b(2).d);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        if (consumeInsets) {
            androidx.core.view.f_2.b_2 builder = new androidx.core.view.f_2.b_2();
            // The returned insets keep left, top and right but carry a zero bottom, since this
            // view has taken it as padding.
            Rect insetsValue = new Rect(insets.d(), insets.f(), insets.e(), 0);
            d3.b_2 insetsCompat = d3.b_2.b(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
            builder.a.d(insetsCompat);
            androidx.core.view.f_2 compatInsets = builder.a();
            Intrinsics.checkNotNullExpressionValue(compatInsets, "{\n      WindowInsetsComp\u2026)\n        ).build()\n    }");
            insets = compatInsets;
        }
        return insets;
    }
}
