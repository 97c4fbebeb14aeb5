/*
 * Two consumers share one class, picked by classId. Handler 0 translates locations screen effects
 * into flow outputs for the parent, or into flow inputs for the flow's own input handler. Any
 * other id is the error handler for the install referral lookup started on a first logged-out
 * launch.
 */
package app.mainflow;

import com.privovik.common.logging.ErrorReporter;
import app.locations.LocationsScreen;
import app.mainflow.MainFlowContract.MainFlowInput;
import app.mainflow.MainFlowContract.MainFlowOutput;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LocationsEventConsumer implements Consumer {
    // Selects which of the two handlers this instance runs
    public final int classId;
    public final MainFlowInteractor owner;

    public LocationsEventConsumer(MainFlowInteractor mainFlowInteractor, int classId) {
        this.classId = classId;
        this.owner = mainFlowInteractor;
    }

    @Override
    public final void accept(Object value) throws Exception {
        switch (this.classId) {
            case 0: {
                MainFlowInteractor interactor = this.owner;
                LocationsScreen.Effect effect = (LocationsScreen.Effect) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Effects of a type not listed below are dropped.
                if (effect instanceof LocationsScreen.Effect.ShopLoaded) {
                    interactor.output.accept(new MainFlowOutput.ShopLoaded(((LocationsScreen.Effect.ShopLoaded) effect).getShop()));
                } else if (effect instanceof LocationsScreen.Effect.ShopSelected) {
                    // A selection carries both the shop and its position into the output.
                    interactor.output.accept(new MainFlowOutput.Selected(((LocationsScreen.Effect.ShopSelected) effect).getShop(), ((LocationsScreen.Effect.ShopSelected) effect).getPosition()));
                } else if (effect instanceof LocationsScreen.Effect.SelectShop) {
                    interactor.output.accept(new MainFlowOutput.Select(((LocationsScreen.Effect.SelectShop) effect).getShop()));
                } else if (effect instanceof LocationsScreen.Effect.Reset) {
                    // Reset maps to the singleton Empty output, while the next two create a new
                    // Busy each time.
                    interactor.output.accept(MainFlowOutput.Empty.INSTANCE);
                } else if (effect instanceof LocationsScreen.Effect.Dismiss) {
                    // Dismiss sends Busy with no argument and Loading sends Busy(true), so the
                    // parent can tell them apart only by that argument.
                    interactor.output.accept(new MainFlowOutput.Busy());
                } else if (effect instanceof LocationsScreen.Effect.Loading) {
                    interactor.output.accept(new MainFlowOutput.Busy(true));
                } else if (effect instanceof LocationsScreen.Effect.OpenShop) {
                    // The shop info's website, map and reviews go to the flow's own input handler.
                    interactor.authEventConsumer.accept(new MainFlowInput.OpenShop(((LocationsScreen.Effect.OpenShop) effect).getShop()));
                } else if (effect instanceof LocationsScreen.Effect.OpenMap) {
                    interactor.authEventConsumer.accept(new MainFlowInput.OpenMap(((LocationsScreen.Effect.OpenMap) effect).getLocation()));
                } else if (effect instanceof LocationsScreen.Effect.ShowReviews) {
                    interactor.authEventConsumer.accept(new MainFlowInput.ShowReviews(((LocationsScreen.Effect.ShowReviews) effect).getShop()));
                } else if (effect instanceof LocationsScreen.Effect.Failed) {
                    // The shops failed to load: the root shows the failure on its splash.
                    interactor.output.accept(new MainFlowOutput.Failed(((LocationsScreen.Effect.Failed) effect).getThrowable()));
                }
                return;
            }
            default: {
                MainFlowInteractor interactor = this.owner;
                // The Throwable comes from the error path of the referral subscription made in the
                // interactor's launch routing.
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // A failed referral lookup is reported and the flow still lands on locations. If
                // locations is already active it gets Done; otherwise the router navigates there.
                ErrorReporter.INSTANCE.report(th);
                interactor.showDefaultContent();
                return;
            }
        }
    }
}
