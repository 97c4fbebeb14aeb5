/*
 * Handles one event in one of two ways, chosen by kind. Kind 0 writes a customer's card list into
 * Realm and then logs it. Any other kind sends an ActionButtonClicked action for the captured
 * appointment to a shop cell's events stream. The constructor fixes target, argument and kind, and
 * accept casts all three inside the chosen branch, so each instance must be built with the types
 * its kind expects.
 */
package app.callbacks2;

import com.privovik.entities.Appointment;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.data.repositories.cache.cards.CardsCache;

import timber.log.Timber;
import app.callbacks2.SaveCardsTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import appointments.AppointmentsView;
import appointments.ShopCellHolder;
import io.realm.Realm;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.List;
import java.util.Objects;

public final class CardsCacheWriter implements Consumer {
    // Selects which subscriber this instance acts as.
    public final int kind;
    /**
     * Owner the handler works on: a CustomerRepository for kind 0, a ShopCellHolder for any other
     * kind.
     */
    public final Object target;
    /**
     * Value captured for the handler: the customer id String for kind 0, the Appointment for any
     * other kind.
     */
    public final Object argument;

    public CardsCacheWriter(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    CustomerRepository customerRepository = (CustomerRepository) this.target;
                    String customerId = (String) this.argument;
                    // For kind 0 the event is the card list; a null list fails the null check two
                    // lines below, before Realm is opened.
                    List cards = (List) obj;
                    Intrinsics.checkNotNullParameter(customerRepository, "this$0");
                    Intrinsics.checkNotNullParameter(customerId, "$customerId");
                    CardsCache cardsCache = customerRepository.cardsCache;
                    Intrinsics.checkNotNullExpressionValue(cards, "cards");
                    Objects.requireNonNull(cardsCache);
                    Realm realm = Realm.P();
                    try {
                        // The Realm returned by Realm.P is handed a SaveCardsTransaction that
                        // holds the customer id and the card list.
                        realm.N(new SaveCardsTransaction(customerId, cards));
                    } catch (Throwable e) {
                        // If the transaction throws, the finally block closes the Realm with that
                        // exception attached and the exception propagates, so the success close
                        // and the log line below never run.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.close(realm, e);
                        }
                    }
                    // Reached only when the transaction completed, so the Realm is closed with no
                    // pending error.
                    CloseableKt.close(realm, null);
                    Timber.logger.log("Cards for customer %s cached", customerId);
                    return;
                }
            default:
                {
                    ShopCellHolder shopCellHolder = (ShopCellHolder) this.target;
                    Appointment appointment = (Appointment) this.argument;
                    // The Unit event carries no data; only the captured appointment goes into the
                    // action.
                    Unit unit = (Unit) obj;
                    int viewType = ShopCellHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(shopCellHolder, "this$0");
                    Intrinsics.checkNotNullParameter(appointment, "$appointment");
                    shopCellHolder.eventsStream.accept(new AppointmentsView.Action.ActionButtonClicked(appointment));
                    return;
                }
        }
    }
}
