package app.dratevik;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.jvm.functions.Function1;

/** Events of the profile to wishes of the edit-notifications feature: the profile asks the screen to close. */
public final class InputMapper implements Function1<PasswordEditContract.PasswordEditOutput, DrateVikFeature.Wish> {
    public static final InputMapper INSTANCE = new InputMapper();

    @Override
    public DrateVikFeature.Wish invoke(PasswordEditContract.PasswordEditOutput output) {
        return output instanceof PasswordEditContract.PasswordEditOutput.Done || output instanceof PasswordEditContract.PasswordEditOutput.Closed ? DrateVikFeature.Wish.Close.INSTANCE : null;
    }
}
