/*
 * Turns news from the second step's feature into the output the sign-up flow receives, copying the
 * entered first name, last name and phone.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;

import kotlin.jvm.functions.Function1;

/** News of the second step to the sign-up flow. */
public final class OutputMapper implements Function1<CalbeVelFeature.News, CreateAccountOutput> {
    public static final OutputMapper INSTANCE = new OutputMapper();

    @Override
    public CreateAccountOutput invoke(CalbeVelFeature.News news) {
        // Each news passed here must be a Submit, because any other kind makes this cast throw
        // ClassCastException.
        CalbeVelFeature.News.Submit submit = (CalbeVelFeature.News.Submit) news;
        return new CreateAccountOutput.Submit(submit.getFirstName(), submit.getLastName(), submit.getPhone());
    }
}
