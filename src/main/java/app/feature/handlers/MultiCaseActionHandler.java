/*
 * Gathers several small RxJava callbacks into one class: the constructor's caseIndex picks which
 * body apply or run executes, and payload carries the single captured object that body needs, cast
 * to the type that case expects. apply acts as a Function on stream items: it maps items through a
 * component, turns errors into failure effects or side effects, wraps a loaded response, and keys
 * loaded time slots with random ids. run acts as an Action with two outcomes. A payload that does
 * not match its index fails with ClassCastException only when apply or run is called, not at
 * construction.
 */
package app.feature.handlers;

import app.choosetime.ChooseTimeContract;
import app.choosetime.RawTimeBlock;
import app.choosetime.TimeBlock;

import app.dratevik.PasswordEditContract;
import app.profile.view.ProfileInteractor;

import io.reactivex.internal.operators.observable.ObservableEmpty;

import app.choosetime.ReviewFlow;

import com.privovik.resources.Text;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.data.network.responses.Time;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupErrorFallback;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.reflect.KProperty1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class MultiCaseActionHandler implements io.reactivex.functions.Function, io.reactivex.functions.Action {
    /**
     * Picks the branch in both apply and run, and the same number means different work in each: 0
     * maps through a component in apply but closes the password overlay in run. Any index above 5
     * reaches apply's default branch, and any index other than 0 reaches run's default branch.
     */
    public final int caseIndex;
    /**
     * The only captured value; its required type depends on caseIndex and on which method is
     * called, and nothing checks it at construction.
     */
    public final Object payload;

    public MultiCaseActionHandler(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) throws Exception {
        switch(this.caseIndex) {
            case 0: {
                ComponentHolder holder = (Store2) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                Component component = holder.component;
                // The component is read at call time, so a holder whose component is still unset
                // throws UninitializedPropertyAccessException naming "component" rather than a
                // NullPointerException; the throw null after it is never reached.
                if (component == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("component");
                    throw null;
                }
                return component.map(input);
            }
            case 1: {
                Function1 mapper = (KProperty1) this.payload;
                ApptByConfirmationResponse response = (ApptByConfirmationResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                // The payload is called as a function of the response, and its result is cast to
                // List, so the mapper must return a List or this cast fails.
                return (List) mapper.invoke(response);
            }
            case 2: {
                String unexpectedError = (String) this.payload;
                Throwable error = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unexpectedError, "$unexpectedError");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                // The error's own message wins; the captured unexpectedError text is used only
                // when getMessage() is null, so an empty message is passed through unchanged.
                String message = error.getMessage();
                return new AddPromoCodeFeature.Effect.Failure(message != null ? message : unexpectedError);
            }
            case 3: {
                ApptByConfirmationResponse response = (ApptByConfirmationResponse) this.payload;
                Long tick = (Long) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$resp");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tick, "it");
                // The Long tick is only null-checked and then ignored: every tick emits a new
                // AppointmentLoaded for the same captured response.
                return new ValriNixFeature.Effect.AppointmentLoaded(response);
            }
            case 4: {
                SignupFeature.Actor actor = (SignupFeature.Actor) this.payload;
                Throwable throwable = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The throwable is converted to display text, with a SignupErrorFallback built
                // from the same throwable passed as the alternative for toTextOrElse.
                Text text = actor.errorMapper.toTextOrElse(throwable, new SignupErrorFallback(throwable));
                // The text goes to the actor's errorTexts consumer as a side effect; the returned
                // Observable then emits exactly one RequestFailed.
                actor.errorTexts.accept(text);
                return io.reactivex.Observable.just(SignupFeature.Effect.RequestFailed.INSTANCE);
            }
            case 5: {
                BookingFeature.WishActor actor = (BookingFeature.WishActor) this.payload;
                Throwable throwable = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The mapped text is used only in the log line; the empty Observable returned next
                // means the failure produces no effect and the stream just completes.
                Text text = actor.getErrorDelegate().mapError(throwable);
                timber.log.Timber.e(throwable, "Couldn't refresh the shop: %s", text);
                return ObservableEmpty.INSTANCE;
            }
            default: {
                ReviewFlow.Actor actor = (ReviewFlow.Actor) this.payload;
                ChooseTimeContract.Input.Loaded received = (ChooseTimeContract.Input.Loaded) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(received, "it");
                List<Time> primaryTimes = received.timeBlock.times;
                Objects.requireNonNull(ReviewFlow.Companion);
                // Only the primary block's times are sorted, by TIME_COMPARATOR, before keying;
                // the requireNonNull call is just a null check on the companion reference.
                Iterable sortedTimes = CollectionsKt.sortedWith(primaryTimes, ReviewFlow.TIME_COMPARATOR);
                // collectionSizeOrDefault gives the source's size when it is a Collection and 10
                // otherwise, so the list is presized to the number of times.
                ArrayList keyedTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedTimes, 10));
                for (Time time : (Iterable<Time>) sortedTimes) {
                    // Each time gets a fresh random UUID. The same Loaded input handled twice
                    // gives different keys, so a block of 3 times yields 3 new UUIDs each time.
                    keyedTimes.add(new kotlin.Pair(time, UUID.randomUUID()));
                }
                TimeBlock primaryBlock = new TimeBlock(received.timeBlock.category, keyedTimes);
                Iterable otherBlocks = received.barberBlocks;
                ArrayList<TimeBlock> identifiedBlocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherBlocks, 10));
                // Barber blocks keep their times in input order, unlike the primary block, and
                // each block keeps its category; an empty barberBlocks list yields an empty
                // identifiedBlocks list.
                for (RawTimeBlock block : (Iterable<RawTimeBlock>) otherBlocks) {
                    Iterable blockTimes = block.times;
                    ArrayList blockKeyedTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blockTimes, 10));
                    for (Time time : (Iterable<Time>) blockTimes) {
                        blockKeyedTimes.add(new kotlin.Pair(time, UUID.randomUUID()));
                    }
                    identifiedBlocks.add(new TimeBlock(block.category, blockKeyedTimes));
                }
                // The effect carries the keyed primary block plus the keyed barber blocks in the
                // same order as received.barberBlocks.
                return new ReviewFlow.Effect.Loaded(primaryBlock, identifiedBlocks);
            }
        }
    }

    @Override
    public void run() {
        switch(this.caseIndex) {
            case 0: {
                ProfileInteractor interactor = (ProfileInteractor) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Only emits Closed on the interactor's overlayEvents relay; no other state
                // changes here.
                interactor.overlayEvents.accept(PasswordEditContract.PasswordEditOutput.Closed.INSTANCE);
                return;
            }
            default: {
                TormeMexFeature.EnvironmentEffectHandler handler = (TormeMexFeature.EnvironmentEffectHandler) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                // Every index other than 0 ends up here and delegates to
                // appRestarter.restartThroughExit.
                handler.appRestarter.restartThroughExit();
                return;
            }
        }
    }
}
