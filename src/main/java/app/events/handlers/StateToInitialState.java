/*
 * Ignores the feature state apart from null-checking it and returns a fresh default set-photo
 * ViewModel on each call, so the view never reflects state values.
 */
package app.events.handlers;

import app.signup.setphoto.SignupSetPhotoContract;
import store.FeatureStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StateToInitialState implements Function1 {
    public static final StateToInitialState INSTANCE = new StateToInitialState();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((FeatureStore.FeatureState) o, "state");
        return new SignupSetPhotoContract.ViewModel();
    }
}
