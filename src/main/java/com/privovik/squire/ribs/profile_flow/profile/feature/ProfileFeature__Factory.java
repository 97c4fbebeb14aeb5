/*
 * Tells Toothpick how to build a ProfileFeature from three dependencies taken from the requesting
 * scope. getTargetScope hands back the scope it is given, and the five annotation checks all
 * return false, so no scoping, singleton or releasable behaviour is declared for the object it
 * builds.
 */
package com.privovik.squire.ribs.profile_flow.profile.feature;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for {@link com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature} */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class ProfileFeature__Factory implements Factory<ProfileFeature> {
  // Builds a new ProfileFeature per call from the requesting scope; CustomerRepository,
  // PermissionRequester and MessageView must all be resolvable there, in this constructor
  // order.
  @Override public ProfileFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileFeature profileFeature = new ProfileFeature((com.privovik.squire.data.repositories.CustomerRepository) targetScope.getInstance(com.privovik.squire.data.repositories.CustomerRepository.class), (com.badoo.ribs.android.PermissionRequester) targetScope.getInstance(com.badoo.ribs.android.PermissionRequester.class), (app.di.MessageView) targetScope.getInstance(app.di.MessageView.class));
    return profileFeature;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  // createInstance never reads these flags. They are only reported to Toothpick, which uses them
  // to decide how the instances built here are kept and released.
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
