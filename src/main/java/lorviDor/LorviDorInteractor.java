/*
 * Interactor of the choose-barber node, connecting LorviDorFeature to the parent's input and
 * output streams, to the booking-code child and to the view. The child is reached through the
 * actions relay for commands and through bookingCodeOutput for its results. Parent connections are
 * bound in onAttach against the rib lifecycle, while view connections are made in onViewCreated
 * through ViewStateBinder against the view lifecycle. The router field is filled in by the builder
 * after construction, so any handler that uses it depends on the build having finished.
 */
package lorviDor;

import android.os.Bundle;

import com.privovik.common.external.InstagramNavigator;
import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;

import app.bookingcode.CardsEvent;
import lorviDor.ChildEventHandler;
import lorviDor.EventToOutput;
import lorviDor.InputToAction;
import lorviDor.BookingCodeOutputHandler;
import toothpick.Scope;
import lorviDor.ViewEventHandler;
import androidx.lifecycle.Lifecycle;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.util.ComposeUtils;

public final class LorviDorInteractor extends Interactor {
    public static final int STATE_NONE = 0;
    public final BehaviorRelay<CardsEvent.Command> actions;
    public final LorviDorFeature feature;
    public final Consumer<LorviDorFeature.Event> childEvents;
    public final InstagramNavigator instagramNavigator;
    public final ObservableSource<LorviDor.Input> input;
    public final Consumer<LorviDor.Output> output;
    /**
     * Not final, because LorviDorBuilder assigns it after construction; it is null until then.
     */
    public LorviDorRouter router;
    public final Scope scope;
    public final Consumer<CardsEvent.Output> bookingCodeOutput;
    public final Consumer<LorviDorViewStates.Event> viewEvents;

    public LorviDorInteractor(BuildParams buildParams, InstagramNavigator instagramNavigator2, ObservableSource<LorviDor.Input> input2, Consumer<LorviDor.Output> output2, LorviDorFeature feature2, Scope scope2) {
        super(buildParams, feature2);
        this.instagramNavigator = instagramNavigator2;
        this.input = input2;
        this.output = output2;
        this.feature = feature2;
        this.scope = scope2;
        // Commands for the booking-code child, handed to it by LorviDorComponent as its input.
        this.actions = BehaviorRelay.create();
        // Each handler keeps a reference to this interactor. The handlers are created in the
        // constructor, so they exist before LorviDorComponent hands bookingCodeOutput to the
        // child.
        this.viewEvents = new ViewEventHandler(this, 11);
        this.childEvents = new ChildEventHandler(this, 6);
        this.bookingCodeOutput = new BookingCodeOutputHandler(this, 6);
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        // Binder block handed to bindCreateDestroy with the rib lifecycle. Its three connections
        // follow the rib, not the view, unlike the ones in onViewCreated.
        final class CreateDestroyBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                LorviDorInteractor lorviDorInteractor = LorviDorInteractor.this;
                ObservableSource news = lorviDorInteractor.feature.getNews();
                Consumer output = lorviDorInteractor.output;
                // Feature news is mapped through EventToOutput and sent to the parent's output
                // consumer.
                binder.bind(ConnectionKt.using(new Pair(news, output), EventToOutput.INSTANCE));
                LorviDorInteractor lorviDorInteractor2 = LorviDorInteractor.this;
                ObservableSource news2 = lorviDorInteractor2.feature.getNews();
                Consumer childEvents = lorviDorInteractor2.childEvents;
                // The same news stream also goes, unmapped, to childEvents, so every news item
                // reaches both the parent output mapping and the child-event handler.
                binder.bind(new Pair(news2, childEvents));
                LorviDorInteractor lorviDorInteractor3 = LorviDorInteractor.this;
                ObservableSource input = lorviDorInteractor3.input;
                LorviDorFeature feature = lorviDorInteractor3.feature;
                // Inputs from the parent are mapped by InputToAction into wishes accepted by the
                // feature.
                binder.bind(ConnectionKt.using(new Pair(input, feature), InputToAction.INSTANCE));
                return Unit.INSTANCE;
            }

            public CreateDestroyBlock() {
                super(1);
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBlock());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The rib view must implement LorviDorViewStates; any other view makes this cast throw.
        LorviDorViewStates lorviDorView = (LorviDorViewStates) view;
        // View connections are bound with bindStartStop on the view lifecycle rather than the rib
        // lifecycle used in onAttach.
        ComposeUtils.bindStartStop(viewLifecycle, new ViewStateBinder(this, lorviDorView));
    }
}
