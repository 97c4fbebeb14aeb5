package money;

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
        androidx.core.view.f_2 insets = (androidx.core.view.f_2) insetsObject;
        Rect initialPadding = (Rect) paddingObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialPadding, "initialPadding");
        // Both edges start from the initial padding, so repeated dispatches don't stack. For
        // example, top 8 + 24 = 32.
        int topPadding = initialPadding.top + insets.f();
        // With includeIme, insets.c() is added; otherwise insets.b(2).d is added.
        int bottomPadding = initialPadding.bottom + (includeIme ? insets.c() : insets.b(2).d);
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
        if (consumeInsets) {
            androidx.core.view.f_2.b_2 builder = new androidx.core.view.f_2.b_2();
            // Top and bottom are both zero in the returned insets, because this view has taken
            // them as padding; left and right pass through.
            Rect insetsValue = new Rect(insets.d(), 0, insets.e(), 0);
            d3.b_2 insetsCompat = d3.b_2.b(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
            builder.a.d(insetsCompat);
            androidx.core.view.f_2 compatInsets = builder.a();
            Intrinsics.checkNotNullExpressionValue(compatInsets, "{\n      WindowInsetsComp\u2026)\n        ).build()\n    }");
            insets = compatInsets;
        }
        return insets;
    }
}
