package booking.chooseCardSmall;

/**
 * Each call pushes one AddNewCardClick into the view's event relay. The overlay controller is
 * handed this action.
 */
public final class EmitEventAction extends gw.l_2 implements fw.a_2 {

    public EmitEventAction(ks.c_2<ChooseCardSmallView.Event> events) {
        super(0);
        this.events = events;
    }

    public final ks.c_2<ChooseCardSmallView.Event> events;

    @Override
    public Object invoke() {
        events.e(ChooseCardSmallView.Event.AddNewCardClick.INSTANCE);
        return uv.q_2.a;
    }
}
