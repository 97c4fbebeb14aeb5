/*
 * Supplies fixed text keys for barber-choice wishes to a MessagePresenter base and returns null
 * for wishes with no text. Titles are chosen by wish type, and only one wish type has a message.
 */
package app.barber.labels;

import app.notify.MessagePresenter;

import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;

import kotlin.jvm.internal.Intrinsics;

public final class BarberWishLabels extends MessagePresenter {

    public static final BarberWishLabels INSTANCE = new BarberWishLabels();

    @Override
    public String getTitle(Object wish) {
        LorviDorFeature.Wish wish2 = (LorviDorFeature.Wish) wish;
        Intrinsics.checkNotNullParameter(wish2, "wish");
        // str stays null unless the wish is BarberInfo, so wish kinds with no branch get no title.
        String str = null;
        if (wish2 instanceof LorviDorFeature.Wish.AnyBarberSelected) {
            return "any_barber_selected";
        }
        if (wish2 instanceof LorviDorFeature.Wish.BarberSelected) {
            return "barber_selected";
        }
        if (wish2 instanceof LorviDorFeature.Wish.BarberInfo) {
            // A BarberInfo with a null barber gives barber_info_closed; any barber gives
            // barber_info_opened.
            if (((LorviDorFeature.Wish.BarberInfo) wish2).barber == null) {
                str = "barber_info_closed";
            } else {
                str = "barber_info_opened";
            }
        }
        return str;
    }

    @Override
    public String getMessage(Object wish) {
        LorviDorFeature.Wish wish2 = (LorviDorFeature.Wish) wish;
        Intrinsics.checkNotNullParameter(wish2, "wish");
        // ProfessionalSelected is the only wish with a message, and it gets no title because
        // getTitle has no branch for it.
        if (wish2 instanceof LorviDorFeature.Wish.ProfessionalSelected) {
            return "Professional Selected";
        }
        return null;
    }
}
