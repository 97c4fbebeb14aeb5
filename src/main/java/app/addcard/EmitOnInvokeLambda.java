package app.addcard;

import gw.l_2;

import stdlib.core.q_2;

/**
 * Zero-argument callback that emits CallbackInvoked to the given events every time it is invoked.
 */
public final class EmitOnInvokeLambda extends l_2 implements fw.a_2 {

    public final ks.c_2<AddNewCardView.ViewEvent> events;

    @Override
    public Object invoke() {
        events.e(AddNewCardView.ViewEvent.CallbackInvoked.INSTANCE);

        return q_2.a;
    }

    public EmitOnInvokeLambda(ks.c_2<AddNewCardView.ViewEvent> events) {
        super(0);
        this.events = events;
    }
}
