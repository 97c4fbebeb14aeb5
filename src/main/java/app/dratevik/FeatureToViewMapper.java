/*
 * Turns the edit-notifications feature's state into the view model of its toggles, through one
 * shared instance that callers use as a Kotlin function.
 */
package app.dratevik;

import com.privovik.entities.NotificationSettings;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.jvm.functions.Function1;

/** State of the edit-notifications feature to the toggles of its view. */
public final class FeatureToViewMapper implements Function1<DrateVikFeature.State, DrateVikView.ViewModel> {
    public static final FeatureToViewMapper INSTANCE = new FeatureToViewMapper();

    @Override
    public DrateVikView.ViewModel invoke(DrateVikFeature.State state) {
        NotificationSettings settings = state.getSettings();
        // The view shows busy while loading or saving. Then come nine toggles, email, phone and
        // push for confirm, reschedule and cancel in turn, so their order must match the
        // constructor's parameters.
        return new DrateVikView.ViewModel(state.getLoading() || state.getSaving(),
                settings.getConfirm().getEmail(), settings.getConfirm().getPhone(), settings.getConfirm().getPush(),
                settings.getReschedule().getEmail(), settings.getReschedule().getPhone(), settings.getReschedule().getPush(),
                settings.getCancel().getEmail(), settings.getCancel().getPhone(), settings.getCancel().getPush());
    }
}
