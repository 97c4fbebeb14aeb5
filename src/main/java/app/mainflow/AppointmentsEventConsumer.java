/*
 * Two RxJava consumers share one class, picked by classId. Handler 0 turns appointments screen
 * effects into flow outputs or flow inputs. Any other id handles the install referral state
 * reported after a first logged-out launch. Both act on the owning interactor, using its output
 * consumer, its input handler, its feature and its default-content routing.
 */
package app.mainflow;

import appointments.AppointmentsScreen;
import com.privovik.common.logging.ErrorReporter;
import app.mainflow.MainFlowContract.MainFlowInput;
import app.mainflow.MainFlowContract.MainFlowOutput;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import referral.ReferralState;

public final class AppointmentsEventConsumer implements Consumer {
    // Selects which of the two handlers this instance runs
    public final int classId;
    public final MainFlowInteractor owner;

    public AppointmentsEventConsumer(MainFlowInteractor mainFlowInteractor, int classId) {
        this.classId = classId;
        this.owner = mainFlowInteractor;
    }

    @Override
    public final void accept(Object value) throws Exception {
        switch (this.classId) {
            case 0: {
                MainFlowInteractor interactor = this.owner;
                AppointmentsScreen.Effect effect = (AppointmentsScreen.Effect) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Both Loading and LoadFailed only log and neither is forwarded; effects of any
                // type not listed here are dropped.
                if (effect instanceof AppointmentsScreen.Effect.Loading) {
                    ErrorReporter.INSTANCE.debug("Appointments loaded");
                } else if (effect instanceof AppointmentsScreen.Effect.LoadFailed) {
                    ErrorReporter.INSTANCE.error("Appointments loading failed");
                } else if (effect instanceof AppointmentsScreen.Effect.OpenAppointment) {
                    interactor.output.accept(new MainFlowOutput.OpenAppointment(((AppointmentsScreen.Effect.OpenAppointment) effect).getAppointment()));
                } else if (effect instanceof AppointmentsScreen.Effect.BookAppointment) {
                    Shop shop = ((AppointmentsScreen.Effect.BookAppointment) effect).getShop();
                    // A booking effect without a shop sends Busy with no argument instead of
                    // ShopLoaded, so the parent gets no shop.
                    if (shop == null) {
                        interactor.output.accept(new MainFlowOutput.Busy());
                    } else {
                        interactor.output.accept(new MainFlowOutput.ShopLoaded(shop));
                    }
                } else if (effect instanceof AppointmentsScreen.Effect.BookAgain) {
                    interactor.output.accept(new MainFlowOutput.BookAgain(((AppointmentsScreen.Effect.BookAgain) effect).getAppointment()));
                } else if (effect instanceof AppointmentsScreen.Effect.ViewAppointments) {
                    interactor.output.accept(new MainFlowOutput.ShowAppointments(((AppointmentsScreen.Effect.ViewAppointments) effect).getAppointments()));
                } else if (effect instanceof AppointmentsScreen.Effect.Dismiss) {
                    // Dismiss goes back through the flow's own input handler as Restart, which
                    // reruns launch routing and then dismisses the feature.
                    interactor.authEventConsumer.accept(MainFlowInput.Restart.INSTANCE);
                }
                return;
            }
            default: {
                MainFlowInteractor interactor = this.owner;
                ReferralState referralState = (ReferralState) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Both Error and Idle end on the locations content through showDefaultContent, but
                // only Error is reported first.
                if (referralState instanceof ReferralState.Error) {
                    ErrorReporter.INSTANCE.report(((ReferralState.Error) referralState).getError());
                    interactor.showDefaultContent();
                } else if (Intrinsics.areEqual(referralState, ReferralState.Idle.INSTANCE)) {
                    interactor.showDefaultContent();
                } else if (referralState instanceof ReferralState.WithReferrer) {
                    // A referrer carrying an appointment id makes the feature run ShowReviews for
                    // that id.
                    interactor.feature.accept(new MainFlowFeature.Action.ShowReviews(((ReferralState.WithReferrer) referralState).getAppointmentId()));
                }
                return;
            }
        }
    }
}
