/*
 * Maps view news into parent events. A submitted phone and an updated phone both become a
 * PhoneUpdated event carrying the same phone, while a dismissal yields null instead of an event.
 */
package booking.barberinstagram.contract;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

public final class EditPhoneStateMapper extends Lambda implements Function1 {
    public static final EditPhoneStateMapper INSTANCE;

    @Override
    public Object invoke(Object o) {
        EditPhoneFeature.News it = (EditPhoneFeature.News) o;
        InstagramInfoContract.InstagramInfoEvent.PhoneUpdated instagramInfo;
        if (it instanceof EditPhoneFeature.News.PhoneSubmitted) {
            instagramInfo = new InstagramInfoContract.InstagramInfoEvent.PhoneUpdated(((EditPhoneFeature.News.PhoneSubmitted) it).getPhone());
        } else if (it instanceof EditPhoneFeature.News.PhoneUpdated) {
            instagramInfo = new InstagramInfoContract.InstagramInfoEvent.PhoneUpdated(((EditPhoneFeature.News.PhoneUpdated) it).getPhone());
        } else {
            // Any other News subtype fails loudly with NoWhenBranchMatchedException, so a new
            // subtype needs its own branch here.
            if (!(it instanceof EditPhoneFeature.News.Dismissed)) {
                throw new NoWhenBranchMatchedException();
            }

            instagramInfo = null;
        }

        return instagramInfo;
    }

    public EditPhoneStateMapper() {
        super(1);
    }

    static {
        // The mapper holds no state, so one shared instance serves every binding.
        INSTANCE = new EditPhoneStateMapper();
    }

}
