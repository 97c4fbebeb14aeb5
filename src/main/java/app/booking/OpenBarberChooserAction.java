package app.booking;

import com.privovik.entities.Shop;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import lorviDor.LorviDorContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Given to selectLocation with the chosen shop. It gives the barber chooser the shop id and
 * any-barber flag and records the location in the feature. Only after both does it route to
 * LorviDor.
 */
public final class OpenBarberChooserAction extends Lambda implements Function0 {
    public final BookingInteractor interactor;
    public final Shop shop;

    public OpenBarberChooserAction(BookingInteractor bookingInteractor, Shop shop) {
        super(0);
        this.interactor = bookingInteractor;
        this.shop = shop;
    }

    @Override
    public Object invoke() {
        this.interactor.barberSubject.accept(new LorviDorContract.Input.SetShop(this.shop.getId(), this.shop.getAllowBookWithAnyBarber()));
        this.interactor.feature.accept(new BookingFeature.Wish.SetLocation(this.shop));
        this.interactor.getRouter().push(BookingRouter.Configuration.Content.LorviDor.INSTANCE);
        return Unit.INSTANCE;
    }
}
