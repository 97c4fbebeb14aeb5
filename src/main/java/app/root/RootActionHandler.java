/*
 * Routes one child's output, picked by eventType, to the root. A booking map NoOutput sends
 * Loading(true) into bookingFlowRelay. A TormeMex Cancel dismisses the feature and then pops the
 * overlay. A web viewer Close pops the overlay. Every other output is ignored.
 */
package app.root;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import zk.BookingFlowMapViewModel;
import app.tormemex.TormeMexOutput;
import app.mainflow.MainFlowContract;
import webviewer.WebViewerEvent;
import com.privovik.squire.ribs.root.RootInteractor;

public final class RootActionHandler implements Consumer {
    public final int eventType;
    public final RootInteractor interactor;

    public RootActionHandler(RootInteractor interactor, int i) {
        this.eventType = i;
        this.interactor = interactor;
    }

    // eventType selects which child output stream this handler consumes
    @Override
    public final void accept(Object obj) {
        // Only 0 and 1 have cases, so any other value, such as 2, falls to default and treats obj
        // as a WebViewerEvent. If eventType does not match the stream being consumed, the casts
        // throw ClassCastException.
        switch (this.eventType) {
            case 0: {
                BookingFlowMapViewModel.Output output = (BookingFlowMapViewModel.Output) obj;
                if (output instanceof BookingFlowMapViewModel.Output.NoOutput) {
                    interactor.bookingFlowRelay.accept(new MainFlowContract.MainFlowInput.Loading(true));
                }
                return;
            }
            case 1: {
                TormeMexOutput tormeMexOutput = (TormeMexOutput) obj;
                // areEqual compares with equals and is null-safe, so only a value equal to the
                // Cancel singleton takes this branch.
                if (Intrinsics.areEqual(tormeMexOutput, TormeMexOutput.Cancel.INSTANCE)) {
                    // Dismiss reaches the feature before the router's e() runs; Cancel is the only
                    // choose-environment output handled.
                    interactor.feature.accept(BookingFlowMapViewModel.Wish.Dismiss.INSTANCE);
                    interactor.getRouter().popOverlay();
                }
                return;
            }
            default: {
                WebViewerEvent event = (WebViewerEvent) obj;
                if (event instanceof WebViewerEvent.Close) {
                    interactor.getRouter().popOverlay();
                }
                return;
            }
        }
    }
}
