/*
 * Builds the StripeProvider that Toothpick injects. It takes the Android Context and the
 * publishable key from the requesting scope and passes both to the constructor.
 */
package com.privovik.squire.data.stripe;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of StripeProvider, in the form of the generated ones: a new instance per injection. */
public final class StripeProvider__Factory implements Factory<StripeProvider> {
    @Override
    public StripeProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Context context = targetScope.getInstance(Context.class);
        // The key is looked up by type and name together, so it must be bound as a String named
        // exactly "StripeKey", matching the @Named qualifier on StripeProvider's constructor.
        String publishableKey = targetScope.getInstance(String.class, "StripeKey");
        // The Stripe client itself is made later, each time StripeProvider.get() is called.
        return new StripeProvider(context, publishableKey);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
