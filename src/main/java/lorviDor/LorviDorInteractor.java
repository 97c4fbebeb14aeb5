package lorviDor;

import android.os.Bundle;

import com.privovik.common.external.InstagramNavigator;
import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;

import app.bookingcode.CardsEvent;
import childhandlers.ChildEventHandler;
import mappers.EventToOutput;
import mappers.InputToAction;
import outputhandlers.BookingCodeOutputHandler;
import toothpick.Scope;
import viewhandlers.ViewEventHandler;

/**
 * Wires the feature to the parent's input and output, the booking-code child and the view. It does
 * this in two lifecycles: rib and view.
 */
public final class LorviDorInteractor extends q7.d_2 {
    public static final int STATE_NONE = 0;
    public final ks.b_2<CardsEvent.Command> actions;
    public final LorviDorFeature feature;
    public final ru.e_2<LorviDorFeature.Event> childEvents;
    public final InstagramNavigator instagramNavigator;
    public final nu.m_2<LorviDor.Input> input;
    public final ru.e_2<LorviDor.Output> output;
    /**
     * This is not final: the builder assigns it after construction, once the router exists.
     */
    public LorviDorRouter router;
    public final Scope scope;
    public final ru.e_2<CardsEvent.Output> bookingCodeOutput;
    public final ru.e_2<LorviDorViewStates.Event> viewEvents;

    public LorviDorInteractor(r7.b_2 buildParams, InstagramNavigator instagramNavigator2, nu.m_2<LorviDor.Input> input2, ru.e_2<LorviDor.Output> output2, LorviDorFeature feature2, Scope scope2) {
        super(buildParams, feature2);
        this.instagramNavigator = instagramNavigator2;
        this.input = input2;
        this.output = output2;
        this.feature = feature2;
        this.scope = scope2;
        // Commands for the booking-code child, handed to it by LorviDorComponent as its input.
        this.actions = new ks.b_2<>();
        this.viewEvents = new ViewEventHandler(this, 11);
        this.childEvents = new ChildEventHandler(this, 6);
        this.bookingCodeOutput = new BookingCodeOutputHandler(this, 6);
    }

    @Override
    public void f(androidx.lifecycle.q_2 ribLifecycle, Bundle savedInstanceState) {
        final class CreateDestroyBlock extends gw.l_2 implements fw.l_2 {
            @Override
            public Object invoke(Object o) {
                f7.b_2 binder = (f7.b_2) o;
                LorviDorInteractor lorviDorInteractor = LorviDorInteractor.this;
                jv.b_2 news = lorviDorInteractor.feature.q;
                ru.e_2 output = lorviDorInteractor.output;
                // Feature news is mapped to this screen's output for the parent. News that maps to
                // nothing is not forwarded.
                binder.b(a1.w_2.R(new uv.k_2<>(news, output), EventToOutput.INSTANCE));
                LorviDorInteractor lorviDorInteractor2 = LorviDorInteractor.this;
                jv.b_2 news2 = lorviDorInteractor2.feature.q;
                ru.e_2 childEvents = lorviDorInteractor2.childEvents;
                // The same news stream also goes unmapped to the child-event handler. It therefore
                // has two subscribers.
                binder.c(new uv.k_2<>(news2, childEvents));
                LorviDorInteractor lorviDorInteractor3 = LorviDorInteractor.this;
                nu.m_2 input = lorviDorInteractor3.input;
                LorviDorFeature feature = lorviDorInteractor3.feature;
                // Parent input is translated into feature actions.
                binder.b(a1.w_2.R(new uv.k_2<>(input, feature), InputToAction.INSTANCE));
                return uv.q_2.a;
            }

            public CreateDestroyBlock() {
                super(1);
            }
        }
        e.c_2.g(ribLifecycle, new CreateDestroyBlock());
    }

    @Override
    public void g(d8.a_2 view, androidx.lifecycle.q_2 viewLifecycle) {
        LorviDorViewStates lorviDorView = (LorviDorViewStates) view;
        e.c_2.w(viewLifecycle, new ViewStateBinder(this, lorviDorView));
    }
}
