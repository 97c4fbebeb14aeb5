/*
 * Maps edit-email component inputs to feature messages: a submitted email becomes an EmailChanged
 * action carrying the submitted value, and a save input becomes the shared Save wish.
 */
package zallato;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import editemail.EditEmailComponent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditEmailInputMapper implements Function1 {

    public static final EditEmailInputMapper INSTANCE = new EditEmailInputMapper();

    @Override
    public Object invoke(Object obj) {
        EditEmailComponent.EditEmailInput input = (EditEmailComponent.EditEmailInput) obj;
        // A null input throws here; an argument of another type fails at the cast.
        Intrinsics.checkNotNullParameter(input, "input");
        if (input instanceof EditEmailComponent.EditEmailInput.EmailSubmitted) {
            return new EditEmailFeature.Action.EmailChanged(((EditEmailComponent.EditEmailInput.EmailSubmitted) input).value);
        }
        if (input instanceof EditEmailComponent.Input.Save) {
            return EditEmailFeature.Wish.Save.INSTANCE;
        }
        // Any input matching neither branch throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
