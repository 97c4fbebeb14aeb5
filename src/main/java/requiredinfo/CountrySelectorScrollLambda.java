/*
 * A Boolean callback that, when true, scrolls the form's scroll container to bring the phone
 * input's country selector into view, unless the selector is already fully visible.
 */
package requiredinfo;

import android.widget.ScrollView;

import app.ui.DimenUtils;
import app.viewbinding.ScrollFormBinding;
import com.privovik.squireui.widgets.SelectCountryWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CountrySelectorScrollLambda extends Lambda implements Function1 {
    public final ScrollFormBinding binding;

    @Override
    public Object invoke(Object p1) {
        // Unboxing means a null argument throws NullPointerException here.
        boolean active = (Boolean) p1;
        SelectCountryWidget countrySelector = this.binding.phoneInput.getCountrySelector();
        // false does nothing, and no scroll position is restored.
        if (active) {
            ScrollView parentScroll = this.binding.scrollContainer;
            Intrinsics.checkNotNullExpressionValue(parentScroll, "parentScroll");
            // Scroll the country selector into view when it is not fully visible.
            if (!DimenUtils.isFullyVisible(parentScroll, countrySelector)) {
                ScrollView parentScroll1 = this.binding.scrollContainer;
                Intrinsics.checkNotNullExpressionValue(parentScroll1, "parentScroll");
                DimenUtils.scrollToView(parentScroll1, countrySelector);
            }
        }
        // Returns Unit because the function exists only for its side effect.
        return Unit.INSTANCE;
    }

    public CountrySelectorScrollLambda(ScrollFormBinding scrollFormBinding) {
        super(1);
        this.binding = scrollFormBinding;
    }
}
