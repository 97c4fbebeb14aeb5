package booking.chooseCardSmall;

/**
 * Turns a tapped card row into a CardSelected event on the view's relay. That is the same relay
 * observers subscribe to.
 */
public final class PaymentSelectionListener extends gw.l_2 implements fw.l_2 {

    public final ChooseCardSmallViewImpl view;

    public PaymentSelectionListener(ChooseCardSmallViewImpl view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        CardItem.Entry item = (CardItem.Entry) o;
        gw.j_2.e(item, "it");
        view.stateSubject.e(new ChooseCardSmallView.Event.CardSelected(item));
        return uv.q_2.a;
    }
}
