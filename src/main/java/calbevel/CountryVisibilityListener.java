/*
 * Keeps the phone input's country selector on screen: when told that the selector has become
 * visible, it scrolls the form's inner ScrollView to it, unless the selector is already visible
 * there.
 */
package calbevel;

import android.widget.ScrollView;

import com.privovik.squireui.inputs.PhoneInput;
import com.privovik.squireui.widgets.SelectCountryWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.ui.DimenUtils;

// Scrolls the parent so the country selector is visible once it is shown.
public final class CountryVisibilityListener extends Lambda implements Function1 {

	public final FormScreenBinding binding;

	public CountryVisibilityListener(FormScreenBinding binding) {
		super(1);
		this.binding = binding;
	}

	@Override
	public Object invoke(Object p1) {
		boolean visible = ((Boolean) p1).booleanValue();
		PhoneInput phoneInput = (PhoneInput) binding.secondaryView;
		SelectCountryWidget countrySelector = phoneInput.getCountrySelector();
		// A false argument does nothing. The scroll is also skipped when isViewVisible already
		// reports the selector inside the scroll view, so repeated calls do not move the form.
		if (visible) {
			ScrollView parentScroll = (ScrollView) binding.innerView;
			Intrinsics.checkNotNullExpressionValue(parentScroll, "parentScroll");
			if (!DimenUtils.isViewVisible(parentScroll, countrySelector)) {
				ScrollView scroll = (ScrollView) binding.innerView;
				Intrinsics.checkNotNullExpressionValue(scroll, "parentScroll");
				DimenUtils.scrollToView(scroll, countrySelector);
			}
		}

		return Unit.INSTANCE;
	}
}
