/*
 * Function reference bound to a LorviDorViewImpl that turns a press on a barber's about button
 * into an event on that view's event stream.
 */
package lorviDor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class AboutClickHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object p, Object p1) {
        LorviDorItem.Barber barber = (LorviDorItem.Barber) p;
        LorviDorView.ButtonAction action = (LorviDorView.ButtonAction) p1;
        LorviDorViewImpl presenter = (LorviDorViewImpl) this.receiver;
        // The action's ordinal picks the event. Ordinal 0 gives ShowProfile with the barber's
        // profile, 1 gives OpenUrl, and any other ordinal throws NoWhenBranchMatchedException.
        // Reordering or adding ButtonAction constants therefore changes this mapping.
        int ordinal = action.ordinal();
        LorviDorView.Event event;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            String url = barber.url;
            // A null url is replaced so that OpenUrl always receives a non-null string.
            event = new LorviDorView.Event.OpenUrl(url == null ? "" : url);
        } else {
            event = new LorviDorView.Event.ShowProfile(barber.profile);
        }
        presenter.events.accept(event);
        return Unit.INSTANCE;
    }

    public AboutClickHandler(Object receiver) {
        super(2, receiver, LorviDorViewImpl.class, "onAboutClick",
                "onAboutClick(Lcom/privovik/squire/ribs/booking_flow/choose_barber/LorviDorItem$Barber;Lcom/privovik/squire/ribs/booking_flow/choose_barber/LorviDorView$ButtonAction;)V",
                0);
    }
}
