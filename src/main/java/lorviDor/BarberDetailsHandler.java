package lorviDor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a barber's about button: PROFILE asks for the barber's profile, URL opens the barber's
 * Instagram page (nothing for a barber without one).
 */
public final class BarberDetailsHandler implements Function2<BarberItem.BarberItemContent, LorviDorViewStates.ButtonAction, Unit> {
    public final LorviDorView view;

    public BarberDetailsHandler(LorviDorView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(BarberItem.BarberItemContent barber, LorviDorViewStates.ButtonAction action) {
        if (action == LorviDorViewStates.ButtonAction.URL) {
            String instagram = barber.getInstagram();
            if (instagram != null && !instagram.isEmpty()) {
                this.view.events.accept(new LorviDorViewStates.Event.OpenUrl(instagram));
            }
        } else {
            this.view.events.accept(new LorviDorViewStates.Event.ShowProfile(barber));
        }
        return Unit.INSTANCE;
    }
}
