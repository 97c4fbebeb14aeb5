/*
 * One class serves several unrelated call sites. As an activity-result callback it turns a
 * permission answer into a store message, and as an RxJava mapping function it converts errors,
 * responses and card lists into feature effects. The constructor stores the kind and a captured
 * target, and each method switches on kind to cast both to the types its branch expects. The same
 * kind number means different things in the two methods, and a target that does not match the kind
 * fails with a ClassCastException at the cast.
 */
package app.permissions2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.single.SingleError;
import timber.log.Timber;

import androidx.activity.result.ActivityResultCallback;

import io.reactivex.internal.operators.observable.ObservableJust;

import app.di.MessageView;
import app.effects.mapping.AppointmentAction;
import app.retrofit.RxCallAdapterFactory;

import booking.slots.ReviewFlow;

import com.privovik.entities.Customer;
import com.privovik.entities.PaymentCard;
import com.privovik.entities.SelectedPaymentType;
import com.privovik.features.permissions.Permissions;
import com.privovik.resources.Text;
import com.privovik.squire.data.network.responses.AuthResponse;
import com.privovik.squire.data.network.responses.NextTimeResponse;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import java.time.Instant;
import java.time.ZoneId;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Shared callback and mapping function; the behaviour is picked by kind
public final class SwitchCallback implements ActivityResultCallback, Function {

    /**
     * onActivityResult acts only on 0 and ignores other values. apply maps 0 to 5 to their own
     * branches and sends any other value to the profile error branch.
     */
    public final int kind;
    public final Object target;

    public SwitchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object p1) {
        switch(kind) {
            case 0:
            {
                PermissionsFragment this$0 = (PermissionsFragment) target;
                Boolean granted = (Boolean) p1;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(granted, "granted");
                // The granted flag becomes a PermissionResponse dispatched to the fragment's
                // store.
                this$0.dispatch(new Permissions.Msg.PermissionResponse(granted.booleanValue()));
                break;
            }
        }
    }

    @Override
    public Object apply(Object p1) throws IOException {
        switch(kind) {
            case 0:
            {
                RxCallAdapterFactory.ErrorMappingCallAdapter this$0 = (RxCallAdapterFactory.ErrorMappingCallAdapter) target;
                Throwable it = (Throwable) p1;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Kind 0: converts the error now and returns a Single that fails with that
                // converted exception for each subscriber.
                return new SingleError<>(Functions.justCallable(this$0.toRetrofitException(it)));
            }
            case 1:
            {
                AppointmentAction.Cancel this$0 = (AppointmentAction.Cancel) target;
                Throwable throwable = (Throwable) p1;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                Text message = this$0.errorMapper.map(throwable);
                // Kind 1: a plain-text error that contains the exact phrase (case-sensitive,
                // because ignoreCase is false) is shown and ends the stream with no effect. Any
                // other error becomes a Failed effect.
                if ((message instanceof Text.PlainText) && kotlin.text.StringsKt.contains(((Text.PlainText) message).getValue(), "barber doesn't allow cancellations", false)) {
                    Timber.Forest.w("Cancellation is not allowed");
                    this$0.messageView.show(message);
                    return ObservableEmpty.INSTANCE;
                }
                return new ObservableJust<>(new AppointmentAction.Effect.Failed(throwable));
            }
            case 2:
            {
                AuthResponse it = (AuthResponse) target;
                Customer customer = (Customer) p1;

                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(customer, "customer");
                // Kind 2: emits three effects in this order: customer loaded, validation succeeded
                // with the token, then a Resend execution.
                return Observable.just(new AuthEmailFeature.Effect.CustomerLoaded(customer), new AuthEmailFeature.Effect.SucceedValidation(it.getToken()), new AuthEmailFeature.Effect.Execute(AuthEmailFeature.Wish.Resend.INSTANCE));
            }
            case 3:
            {
                ReviewFlow.Wish state = (ReviewFlow.Wish) target;
                NextTimeResponse it = (NextTimeResponse) p1;

                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(it, "it");
                Date day = it.getDay();
                // Kind 3: converts the response day to a local date in the wish's zone. A null day
                // falls back to epoch 0, which gives 1970-01-01 in UTC. An invalid zone id throws.
                return Instant.ofEpochMilli(day == null ? 0L : day.getTime()).atZone(ZoneId.of(state.zoneId)).toLocalDate();
            }
            case 4:
            {
                ReserveAndPayFeature.Wish.Pay wish = (ReserveAndPayFeature.Wish.Pay) target;
                List cards = (List) p1;

                Intrinsics.checkNotNullParameter(wish, "$wish");
                Intrinsics.checkNotNullParameter(cards, "cards");
                // Kind 4: p1 is reused to hold the first card flagged as default, or null if no
                // card is.
                Iterator iterator = cards.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        p1 = null;
                        break;
                    }
                    Object current = iterator.next();
                    if (((PaymentCard) current).isDefault()) {
                        p1 = current;
                        break;
                    }
                }
                PaymentCard def = (PaymentCard) p1;
                // Uses the default card if there is one, else the GooglePay type when
                // wish.googlePayEnabled is set, else null. For example, cards [A, B(default)]
                // select B, while no default with the flag off selects null.
                SelectedPaymentType type = def != null ? new SelectedPaymentType.SelectedCard(def) : wish.googlePayEnabled ? SelectedPaymentType.GooglePay.INSTANCE : null;
                return new ObservableJust<>(new ReserveAndPayFeature.Effect.SelectPaymentType(type));
            }
            case 5:
            {
                CardsFeature.Actor this$0 = (CardsFeature.Actor) target;
                List list = (List) p1;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // Kind 5: finds the first default card the same way as kind 4.
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        p1 = null;
                        break;
                    }
                    Object current = iterator.next();
                    if (((PaymentCard) current).isDefault()) {
                        p1 = current;
                        break;
                    }
                }
                PaymentCard defaultCard = (PaymentCard) p1;
                Observable effects;
                if (defaultCard == null) {
                    effects = ObservableEmpty.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(effects, "empty()");
                } else {
                    effects = new ObservableJust<>(new CardsFeature.Effect.DefaultCard(defaultCard));
                }
                // CardsLoaded is always emitted first, followed by DefaultCard only when a default
                // exists. An empty list yields just CardsLoaded.
                return effects.startWith(new CardsFeature.Effect.CardsLoaded(list));
            }
            // Any other kind: shows the message with its default argument, logs the error and
            // returns a Failed effect value rather than an Observable.
            default:
            {
                ProfileFeature.Actor this$0 = (ProfileFeature.Actor) target;
                Throwable it = (Throwable) p1;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                MessageView messageView2 = this$0.errorShower;
                MessageView.DefaultImpls.showMessage$default(messageView2, 0, 1, null);
                Timber.Forest.e(it);
                return new ProfileFeature.Effect.Failed(it);
            }
        }
    }
}
