/*
 * Singleton that turns the profile feature state into the profile view model, taking names
 * straight from the state and pulling email, phone, avatar thumbnail and the verification flag
 * from the optional customer, with the phone reformatted for display.
 */
package app.profileflow;

import app.profile.view.ProfileContract;

import com.privovik.entities.Customer;
import com.privovik.entities.CustomerPhoto;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Transforms the feature state into the view model that is read by the rendering code.
 */
public final class ProfileStateToViewStateMapper implements Function1 {

    public static final ProfileStateToViewStateMapper INSTANCE = new ProfileStateToViewStateMapper();

    @Override
    public Object invoke(Object obj) {
        ProfileFeature.State state = (ProfileFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        String firstName = state.firstName;
        String lastName = state.lastName;
        Customer value = state.customer;
        // Each customer-derived field falls back to null when the state has no customer.
        String email = value == null ? null : value.getEmail();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Intrinsics.checkNotNullExpressionValue(phoneUtil, "getInstance()");
        Customer value2 = state.customer;
        String phone = value2 == null ? null : value2.getPhone();
        // keeps the raw phone number when it cannot be parsed or formatted
        try {
            // Numbers without a country prefix are read as US numbers and rewritten in national
            // format before reaching the view model.
            phone = phoneUtil.format(phoneUtil.parse(phone, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (Exception ignored) {
        }

        Customer value3 = state.customer;
        String avatarUrl = null;
        if (value3 != null) {
            CustomerPhoto image = value3.getAvatar();
            if (image != null) {
                avatarUrl = image.getThumbnail();
            }
        }
        Customer value4 = state.customer;
        boolean emailVerified = false;
        if (value4 != null) {
            Boolean verified = value4.getEmailVerified();
            if (verified != null) emailVerified = verified;
        }
        // The sixth argument is true unless the customer's email-verified flag is exactly true, so
        // a missing customer or a null flag counts as unverified.
        return new ProfileContract.ViewModel(firstName, lastName, email, phone, avatarUrl, !emailVerified, state.keyboardIsShown);
    }
}
