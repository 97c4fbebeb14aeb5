/*
 * Constructs a LocationBookingHelper from the scope's Activity and a UriParser, both resolved by
 * type without qualifiers.
 */
package com.privovik.squire.ribs.booking_flow.booking.tools;

import android.app.Activity;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LocationBookingHelper__Factory implements Factory<LocationBookingHelper> {
  @Override public LocationBookingHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The Activity must be bound in this scope or one of its ancestors, and lookup starts at the
    // caller's scope because getTargetScope returns its argument.
    Activity activity = scope.getInstance(Activity.class);
    // UriParser is in this same package, so it needs no import.
    UriParser uriParser = scope.getInstance(UriParser.class);
    return new LocationBookingHelper(activity, uriParser);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
