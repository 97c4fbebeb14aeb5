package money;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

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
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsObject;
        Rect initialPadding = (Rect) paddingObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialPadding, "initialPadding");
        // Top padding is the initial top plus insets.getSystemWindowInsetTop(), e.g. 8 + 24 = 32. Because it starts from
        // the initial value, repeated dispatches don't accumulate.
        view.setPadding(view.getPaddingLeft(), initialPadding.top + insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        if (consumeInsets) {
            WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
            // The returned insets carry a zero top, since this view has taken it as padding; the
            // bottom is filled from insets.getSystemWindowInsetBottom().
            Rect insetsValue = new Rect(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            Insets insetsCompat = Insets.of(insetsValue.left, insetsValue.top, insetsValue.right, insetsValue.bottom);
            builder.setSystemWindowInsets(insetsCompat);
            WindowInsetsCompat compatInsets = builder.build();
            Intrinsics.checkNotNullExpressionValue(compatInsets, "{\n      WindowInsetsComp\u2026)\n        ).build()\n    }");
            insets = compatInsets;
        }
        return insets;
    }
}
