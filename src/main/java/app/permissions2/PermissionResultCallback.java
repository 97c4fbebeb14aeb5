package app.permissions2;

import androidx.activity.result.ActivityResultCallback;

import com.privovik.features.permissions.Permissions;

/**
 * The permission launcher's result: the RequestPermission contract hands over whether the user
 * granted the permission, and the fragment's store gets it as a PermissionResponse.
 * (SwitchCallback's kind 0 does the same; its other kinds are merged mapping functions that the
 * app no longer calls.)
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {

    public final PermissionsFragment fragment;

    public PermissionResultCallback(PermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        fragment.dispatch(new Permissions.Msg.PermissionResponse(granted != null && granted));
    }
}
