/*
 * Focuses the phone input's country search field and then reports the selector's visibility.
 */
package app.ui.input;

import com.privovik.squireui.inputs.PhoneInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountrySelectorFocusAction extends Lambda implements Function0 {

    public final PhoneInput input;

    public CountrySelectorFocusAction(PhoneInput input) {
        super(0);
        this.input = input;
    }

    @Override
    public Object invoke() {
        input.getCountrySelector().getSearch().requestFocus();
        Function1<Boolean, Unit> listener = input.getCountryVisibilityListener();
        // The listener is optional. When it is set, it gets the visibility read after focus has
        // moved to the search field.
        if ( null != listener ) { listener.invoke( input.isCountrySelectorVisible() ) ; }
        return Unit.INSTANCE;
    }

}
