/*
 * Moves focus to the search field of a country selection widget taken from a view binding.
 */
package app.ui.input;

import com.privovik.squireui.widgets.SelectCountryWidget;

import app.viewbinding.InputSquirePhoneBinding;
import app.viewbinding.ProcessingScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCountryFocusAction extends Lambda implements Function0 {

    /**
     * Only the ProcessingScreenBinding constructor sets this; the other constructor leaves it
     * null.
     */
    public final ProcessingScreenBinding host;
    public final SelectCountryWidget countries;

    public SelectCountryFocusAction(ProcessingScreenBinding parent){
        super(0);
        this.host = parent;
        // The binding's label view is cast, so a label of another type throws ClassCastException
        // at construction.
        this.countries = (SelectCountryWidget) parent.label;
    }

    /** Focuses the search field of SquirePhoneInput's country list. */
    public SelectCountryFocusAction(InputSquirePhoneBinding parent) {
        super(0);
        this.host = null;
        this.countries = parent.label;
    }

    @Override
    public Object invoke() {
        // Only focus is moved here; Unit is returned because the function type requires a result.
        countries.getSearch().requestFocus(); return Unit.INSTANCE;
    }
}
