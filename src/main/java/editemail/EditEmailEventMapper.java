/*
 * Translates view actions into the node's outward output: an EmailChanged action becomes an
 * EmailChanged output carrying the same email, and Ignored becomes null.
 */
package editemail;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditEmailEventMapper extends Lambda<EditEmailComponent.EditEmailOutput> implements Function1<EditEmailFeature.Action, EditEmailComponent.EditEmailOutput> {
    /**
     * Shared stateless instance, used by EditEmailWiring for the view-to-output connection.
     */
    public static final EditEmailEventMapper INSTANCE = new EditEmailEventMapper();


    @Override
    public EditEmailComponent.EditEmailOutput invoke(EditEmailFeature.Action action) {
        Intrinsics.checkNotNullParameter(action, "it");

        EditEmailComponent.EditEmailOutput obj;
        if (action instanceof EditEmailFeature.Action.EmailChanged) {
            obj = new EditEmailComponent.EditEmailOutput.EmailChanged(((EditEmailFeature.Action.EmailChanged) action).email);
        } else {
            // Any action subtype other than these two throws NoWhenBranchMatchedException, so a
            // new action type needs its own branch here.
            if (!(action instanceof EditEmailFeature.Action.Ignored)) {
                throw new NoWhenBranchMatchedException();
            }
            obj = null;
        }

        return obj;
    }

    public EditEmailEventMapper() {
        super(1);
    }
}
