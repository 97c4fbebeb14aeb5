package app.profile.view;

import app.gallery2.ChoosePictureContract;

import toothpick.Scope;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;

/**
 * Connects the picture-chooser child to the profile interactor. Its events go to the interactor's
 * emailFlowEvents consumer, and it is given the shared scope.
 */
public final class ProfileRouterDependencies implements ChoosePictureContract.ChoosePictureParent {
    public final Scope scope;
    public final ProfileInteractor stateHolder;

    public ProfileRouterDependencies(Scope scope, ProfileInteractor stateHolder) {
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public Consumer<ChoosePictureContract.PictureEvent> getEvents() {
        return stateHolder.emailFlowEvents;
    }

    @Override
    public ObservableSource<ChoosePictureContract.PictureResult> getResults() {
        // An empty observable completes at once without emitting, so the child never receives a
        // picture result through this path.
        Observable empty = ObservableEmpty.INSTANCE;
        return empty;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
