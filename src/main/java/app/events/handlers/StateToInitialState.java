package app.events.handlers;

import app.signup.setphoto.SignupSetPhotoContract;
import store.FeatureStore;

import fw.l_2;

import gw.j_2;

public final class StateToInitialState implements l_2 {
    public static final StateToInitialState INSTANCE = new StateToInitialState();

    @Override
    public Object invoke(Object o) {
        j_2.e((FeatureStore.FeatureState) o, "state");
        // The state's contents are ignored; every call returns a new view model built from the
        // same fixed arguments.
        return new SignupSetPhotoContract.SignupPhotoViewModel(0, 1, null);
    }
}
