/*
 * Maps a create-account view event into the feature's enter-email wish, carrying the entered
 * email.
 */
package app.create_account.mapping;

import app.createaccount.CreateAccountEvents;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountEventMapper implements Function1 {
    public static final CreateAccountEventMapper INSTANCE = new CreateAccountEventMapper();

    @Override
    public Object invoke(Object obj) {
        CreateAccountEvents.Event event = (CreateAccountEvents.Event) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        // Email entry is the only handled event. Any other event type raises
        // NoWhenBranchMatchedException, and a null event already fails the check above.
        if (!(event instanceof CreateAccountEvents.Event.EmailEntered)) {
            throw new NoWhenBranchMatchedException();
        }
        return new CreateAccountFeature.Wish.EnterEmail(((CreateAccountEvents.Event.EmailEntered) event).email);
    }
}
