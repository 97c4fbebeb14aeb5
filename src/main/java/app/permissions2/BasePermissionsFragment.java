package app.permissions2;

import android.view.View;

import com.privovik.features.permissions.Permissions;

import java.util.List;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Base of a permission screen: PermissionsFragment's flow, plus the clicks of the screen's allow and
 * close buttons and the views that the screen shows the current permission in.
 */
public abstract class BasePermissionsFragment extends PermissionsFragment {

    /** The asked permissions' property metadata, under the name the fragment factories use. */
    public static final KProperty[] delegatedProperties = PermissionsFragment.$$delegatedProperties;

    /**
     * The asked permissions argument (a Set of PermissionInfo kept in the fragment's arguments), under
     * the name the fragment factories set it by (app.navigation.factories.CallbackAdapter2).
     */
    public final ReadWriteProperty permissionsDelegate = askedPermissionsStore;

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
