/*
 * Lets Toothpick create a UriParser. createInstance returns a new parser on each call, and with
 * every annotation flag false the parser is neither scoped nor cached as a singleton.
 */
package com.privovik.squire.ribs.booking_flow.booking.tools;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory of UriParser (stands in for the annotation processor's output, as the
 * other __Factory classes do).
 */
public final class UriParser__Factory implements Factory<UriParser> {
    @Override
    public UriParser createInstance(Scope scope) {
        // UriParser has a no-argument constructor, so nothing is taken from the scope.
        return new UriParser();
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // The requesting scope is used as is.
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
