/*
 * Contract the parent fulfils: a scope provider plus the sink for promo code output and the source
 * of validation input.
 */
package app.rib.screens;

import app.setup.ScopeProvider;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public interface AddPromoCodeDependency extends ScopeProvider {
    public Consumer<AddPromoCodeOutput> getOutputRelay();

    public ObservableSource<PromoValidationInput> getInputRelay();
}
