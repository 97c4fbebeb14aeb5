package app.rib.screens;

import app.setup.ScopeProvider;

/**
 * Parent-provided scope plus the input and output relays for the promo code screen.
 */
public interface AddPromoCodeDependency extends ScopeProvider {
    public ru.e_2<AddPromoCodeOutput> getOutputRelay();

    public nu.m_2<PromoValidationInput> getInputRelay();
}
