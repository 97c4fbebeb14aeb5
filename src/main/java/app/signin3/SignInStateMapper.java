/*
 * Builds the sign-in view model from the state's phone, email and profile state. It masks both
 * contacts for the continue buttons, chooses the message and footer strings by which contacts are
 * present, and derives the missing-info flag from the profile code.
 */
package app.signin3;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;

import raldafen.RaldaFenView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.signin.SignInFeature;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class SignInStateMapper implements Function1
{
    public static final SignInStateMapper INSTANCE = new SignInStateMapper();

    @Override
    public Object invoke(Object input)
    {
        String maskedEmail;
        SignInFeature.State state = (SignInFeature.State)input;
        Intrinsics.checkNotNullParameter(state, "state");

        // Presence is checked by length only, so a whitespace-only value still counts as present.
        boolean hasPhone = state.phone.length() > 0;
        boolean hasEmail = state.email.length() > 0;

        // Only the last four characters are shown: "5551234567" gives "4567", and shorter numbers
        // are shown whole.
        String maskedPhone = StringsKt.takeLast(state.phone, 4);
        String email = state.email;

        if(email.length() == 0) maskedEmail = "";
        else
        {
            // Keeps the first and last character of the name and the first of the domain, the rest becomes bullets
            try
            {
                List pieces = StringsKt.split(email, new String[] {"@"},
                        false, 0);

                String username = (String)pieces.get(0);
                int stars = username.length() - 2;
                int max = 3;

                if(stars <= 3) max = stars;
                String masked = String.valueOf(StringsKt.first(username));

                if(max > 0)
                {
                    for(int i = 0; i < max; i = i + 1)
                    { masked = masked + "•"; }
                }
                String mailAccount = masked + StringsKt.last(username) +
                    "@" + StringsKt.first((CharSequence)pieces.get(1));

                int stars2 = ((String)pieces.get(1)).length() - 1;
                max = 3;
                if(stars2 <= 3) max = stars2;
                if(max > 0)
                {
                    for(int i = 0; i < max; i = i + 1)
                    { mailAccount = mailAccount + "•"; }
                }
                email = mailAccount;
            }
            catch (Throwable unused)
            { }
            // email is replaced only after every step succeeds. Any exception, such as an address
            // without "@" or an empty name before it, leaves the full address as entered.
            maskedEmail = email;
        }
        // With only an email or only a phone the matching message is used, with neither the
        // missing-info text, and with both the phone-or-email text.
        Text.ResText messageSignIn =
            hasEmail && !hasPhone ? new Text.ResText(R.string.message_sign_in_email, null) :
                !hasEmail && hasPhone ? new Text.ResText(R.string.message_sign_in_phone, null) :
                    !hasEmail && !hasPhone ? new Text.ResText(R.string.sign_in_footer_support_missing_info, null) :
                        new Text.ResText(R.string.message_sign_in_phone_or_email, null);

        Text.ResText continueWithPhone = new Text.ResText(R.string.button_continue_with,
                CollectionsKt.listOf(maskedPhone));

        Text.ResText continueWithEmail = new Text.ResText(R.string.button_continue_with,
                CollectionsKt.listOf(maskedEmail));

        // The footer has no separate case for neither contact; that combination falls through to
        // the phone-or-email footer.
        Text.ResText footerText = hasEmail && !hasPhone ?
            new Text.ResText(R.string.sign_in_footer_support_email, null) :
            (!hasEmail && hasPhone) ?
            new Text.ResText(R.string.sign_in_footer_support_phone, null) :
            new Text.ResText(R.string.sign_in_footer_support_phone_or_email, null);

        Text.ResText missingText = new Text.ResText(R.string.sign_in_missing_info, null);
        boolean hasContact = hasPhone || hasEmail;
        ApptByConfirmationResponse.ProfileState profileState = state.profileState;

        ApptByConfirmationResponse.ProfileState.Code code = profileState == null ? null : profileState.getCode();

        // missingInfo is false only when the code is not INSUFFICIENT and a contact exists, and a
        // null profile state counts as not INSUFFICIENT. For example, INSUFFICIENT with both
        // contacts present still gives true.
        boolean missingInfo = code != ApptByConfirmationResponse.ProfileState.Code.INSUFFICIENT
                && (hasPhone || hasEmail) ? false : true;

        return new RaldaFenView.ViewModel(messageSignIn, continueWithPhone, continueWithEmail, footerText,
                missingText, hasPhone, hasEmail, hasContact, missingInfo);
    }
}
