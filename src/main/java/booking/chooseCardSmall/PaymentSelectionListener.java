/*
 * Turns a chosen card entry into a CardSelected event on the view's relay, from which
 * StartStopConfigurer's bindings carry events onward while they are active.
 */
package booking.chooseCardSmall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSelectionListener extends Lambda implements Function1 {

    public final ChooseCardSmallViewImpl view;

    public PaymentSelectionListener(ChooseCardSmallViewImpl view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        CardItem.Entry item = (CardItem.Entry) o;
        Intrinsics.checkNotNullParameter(item, "it");
        view.stateSubject.accept(new ChooseCardSmallView.Event.CardSelected(item));
        return Unit.INSTANCE;
    }
}
