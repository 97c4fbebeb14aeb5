package app.permissions2;

import android.view.View;

import com.privovik.features.permissions.Permissions;

import java.util.List;

/**
 * Base of a permission screen: PermissionsFragment's flow, plus the clicks of the screen's allow and
 * close buttons and the views that the screen shows the current permission in.
 */
public abstract class BasePermissionsFragment extends PermissionsFragment {

    public BasePermissionsFragment(int layoutId) {
        super(layoutId);
    }

    public abstract List<View> getPermissionViews();

    /**
     * Allow (or open settings): the feature asks for the current permission, or opens the app's
     * settings when the permission is denied for good.
     */
    protected void onSubmitClicked() {
        dispatch(Permissions.Msg.Request.INSTANCE);
    }

    /** Close: ends the flow and hands the permissions granted so far to the parent. */
    protected void onCloseClicked() {
        dispatch(Permissions.Msg.Complete.INSTANCE);
    }
}
