package app.dratevik;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.jvm.functions.Function1;

/** News of the edit-notifications feature to what the profile is told: saved settings submit, a closed screen closes. */
public final class OutputMapper implements Function1<DrateVikFeature.News, PasswordEditContract.PasswordEditInput> {
    public static final OutputMapper INSTANCE = new OutputMapper();

    @Override
    public PasswordEditContract.PasswordEditInput invoke(DrateVikFeature.News news) {
        if (news instanceof DrateVikFeature.News.Saved) {
            return PasswordEditContract.PasswordEditInput.Submit.INSTANCE;
        }
        if (news instanceof DrateVikFeature.News.Closed) {
            return PasswordEditContract.PasswordEditInput.Close.INSTANCE;
        }
        return null;
    }
}
