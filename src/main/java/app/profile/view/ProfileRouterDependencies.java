package app.profile.view;

import app.gallery2.ChoosePictureContract;

import toothpick.Scope;

public final class ProfileRouterDependencies implements ChoosePictureContract.ChoosePictureParent {
    public final Scope scope;
    public final ProfileInteractor stateHolder;

    public ProfileRouterDependencies(Scope scope, ProfileInteractor stateHolder) {
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public ru.e_2<ChoosePictureContract.PictureEvent> getEvents() {
        // Picture events come from the interactor's emailFlowEvents stream.
        return stateHolder.emailFlowEvents;
    }

    @Override
    public nu.m_2<ChoosePictureContract.PictureResult> getResults() {
        // No stream from the interactor is used here, and the same shared value is returned on
        // every call.
        nu.j_2 empty = av.o_2.c;
        return empty;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
