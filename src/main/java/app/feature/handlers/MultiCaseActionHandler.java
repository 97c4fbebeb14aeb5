package app.feature.handlers;

import app.choosetime.ChooseTimeContract;
import app.choosetime.IdentifiedTimeBlock;
import app.choosetime.TimeBlock;

import app.dratevik.PasswordEditContract;
import app.profile.view.ProfileInteractor;

import av.o_2;

import booking.slots.ReviewFlow;

import com.privovik.resources.Text;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.data.network.responses.Time;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupErrorFallback;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import fw.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import nw.n_2;

import vv.b0_2;
import vv.u_2;

/**
 * Both apply and run use caseIndex, each with its own numbering. Apply has cases 0 to 5 plus a
 * default, and run has case 0 plus a default. The payload type must suit the case.
 */
public final class MultiCaseActionHandler implements ru.f_2, ru.a_2 {
    public final int caseIndex;
    public final Object payload;

    public MultiCaseActionHandler(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) {
        switch(this.caseIndex) {
            case 0: {
                // The payload is cast to Store2 but kept only as a ComponentHolder. This case maps
                // the input alone, with no latest value.
                ComponentHolder holder = (Store2) this.payload;
                gw.j_2.e(holder, "this$0");
                Component component = holder.component;
                if (component == null) {
                    gw.j_2.m("component");
                    throw null;
                }
                return component.map(input);
            }
            case 1: {
                l_2 mapper = (n_2) this.payload;
                ApptByConfirmationResponse response = (ApptByConfirmationResponse) input;
                gw.j_2.e(mapper, "$tmp0");
                // The response is handed whole to the mapper, and its result must be a List or the
                // cast fails.
                return (List) mapper.invoke(response);
            }
            case 2: {
                String unexpectedError = (String) this.payload;
                Throwable error = (Throwable) input;
                gw.j_2.e(unexpectedError, "$unexpectedError");
                gw.j_2.e(error, "it");
                // There is no RetrofitException branch here, so an empty message is kept. Only a
                // null message falls back.
                String message = error.getMessage();
                return new AddPromoCodeFeature.Effect.Failure(message != null ? message : unexpectedError);
            }
            case 3: {
                ApptByConfirmationResponse response = (ApptByConfirmationResponse) this.payload;
                Long tick = (Long) input;
                gw.j_2.e(response, "$resp");
                gw.j_2.e(tick, "it");
                // The tick value is only checked. Each tick yields another AppointmentLoaded with
                // the same captured response.
                return new ValriNixFeature.Effect.AppointmentLoaded(response);
            }
            case 4: {
                SignupFeature.Actor actor = (SignupFeature.Actor) this.payload;
                Throwable throwable = (Throwable) input;
                gw.j_2.e(actor, "this$0");
                gw.j_2.e(throwable, "throwable");
                Text text = actor.errorMapper.toTextOrElse(throwable, new SignupErrorFallback(throwable));
                // The error text is published before the RequestFailed effect is returned.
                actor.errorTexts.x(text);
                return nu.j_2.t(SignupFeature.Effect.RequestFailed.INSTANCE);
            }
            case 5: {
                BookingFeature.WishActor actor = (BookingFeature.WishActor) this.payload;
                Throwable throwable = (Throwable) input;
                gw.j_2.e(actor, "this$0");
                gw.j_2.e(throwable, "throwable");
                Text text = actor.errorMapper.toText(throwable);
                // The refresh failure is only logged with its mapped text. No failure effect is
                // emitted.
                f50.a_2.a.d(throwable, "Couldn't refresh the shop: %s", text);
                return o_2.c;
            }
            default: {
                ReviewFlow.Actor actor = (ReviewFlow.Actor) this.payload;
                ChooseTimeContract.Input.TimesReceived received = (ChooseTimeContract.Input.TimesReceived) input;
                gw.j_2.e(actor, "this$0");
                gw.j_2.e(received, "it");
                List<Time> primaryTimes = received.primaryBlock.times;
                Objects.requireNonNull(ReviewFlow.Companion);
                // Only the primary block is sorted by TIME_COMPARATOR. The other blocks keep the
                // order in which they were received.
                Iterable sortedTimes = b0_2.f0(primaryTimes, ReviewFlow.TIME_COMPARATOR);
                ArrayList keyedTimes = new ArrayList<>(u_2.l(sortedTimes, 10));
                for (Time time : (Iterable<Time>) sortedTimes) {
                    // Each time gets a fresh random UUID. The same TimesReceived handled twice
                    // gives different keys, so a block of 3 times yields 3 new UUIDs each time.
                    keyedTimes.add(new uv.k_2(time, UUID.randomUUID()));
                }
                IdentifiedTimeBlock primaryBlock = new IdentifiedTimeBlock(received.primaryBlock.label, keyedTimes);
                Iterable otherBlocks = received.otherBlocks;
                ArrayList<IdentifiedTimeBlock> identifiedBlocks = new ArrayList<>(u_2.l(otherBlocks, 10));
                for (TimeBlock block : (Iterable<TimeBlock>) otherBlocks) {
                    Iterable blockTimes = block.times;
                    ArrayList blockKeyedTimes = new ArrayList<>(u_2.l(blockTimes, 10));
                    for (Time time : (Iterable<Time>) blockTimes) {
                        blockKeyedTimes.add(new uv.k_2(time, UUID.randomUUID()));
                    }
                    identifiedBlocks.add(new IdentifiedTimeBlock(block.label, blockKeyedTimes));
                }
                return new ReviewFlow.Effect.TimesLoaded(primaryBlock, identifiedBlocks);
            }
        }
    }

    @Override
    public void run() {
        switch(this.caseIndex) {
            // Any caseIndex other than 0 reaches the default branch and restarts the app.
            case 0: {
                ProfileInteractor interactor = (ProfileInteractor) this.payload;
                gw.j_2.e(interactor, "this$0");
                interactor.outputs.e(PasswordEditContract.Output.Closed.INSTANCE);
                return;
            }
            default: {
                TormeMexFeature.EnvironmentEffectHandler handler = (TormeMexFeature.EnvironmentEffectHandler) this.payload;
                gw.j_2.e(handler, "this$0");
                handler.appRestarter.restartThroughExit();
                return;
            }
        }
    }
}
