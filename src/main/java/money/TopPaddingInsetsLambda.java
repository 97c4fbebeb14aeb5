package money;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopPaddingInsetsLambda extends Lambda implements Function3 {
    public final boolean consumeInsets;

    public TopPaddingInsetsLambda(boolean consumeInsets) {
        super(3);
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
        // Top padding is the initial top plus insets.f(), e.g. 8 + 24 = 32. Because it starts from
        // the initial value, repeated dispatches don't accumulate.
        view.setPadding(view.getPaddingLeft(), initialPadding.top + insets.f(), view.getPaddingRight(), view.getPaddingBottom());
        if (consumeInsets) {
            androidx.core.view.f_2.b_2 builder = new androidx.core.view.f_2.b_2();
            // The returned insets carry a zero top, since this view has taken it as padding; the
            // bottom is filled from insets.c().
            Rect insetsValue = new Rect(insets.d(), 0, insets.e(), insets.c());
            d3.b_2 insetsCompat = d3.b_2.b(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
            builder.a.d(insetsCompat);
            androidx.core.view.f_2 compatInsets = builder.a();
            Intrinsics.checkNotNullExpressionValue(compatInsets, "{\n      WindowInsetsComp\u2026)\n        ).build()\n    }");
            insets = compatInsets;
        }
        return insets;
    }
}
