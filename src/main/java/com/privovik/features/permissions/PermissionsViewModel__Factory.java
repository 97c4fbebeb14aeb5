/*
 * Builds PermissionsViewModel for Toothpick from the Permissions.Deps that the requesting scope
 * supplies. Every flag method answers false, so each request yields a fresh view model that no
 * scope keeps.
 */
package com.privovik.features.permissions;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of PermissionsViewModel, in the form of the generated ones: its Deps come from the screen's scope. */
public final class PermissionsViewModel__Factory implements Factory<PermissionsViewModel> {
    @Override
    public PermissionsViewModel createInstance(Scope scope) {
        // The lookup runs in the requesting scope itself, so that scope has to supply a
        // Permissions.Deps.
        Scope targetScope = getTargetScope(scope);
        return new PermissionsViewModel(targetScope.getInstance(Permissions.Deps.class));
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
