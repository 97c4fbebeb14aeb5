/*
 * Bottom-sheet fragment that walks the user through a queue of permissions kept in the feature
 * store. The asked-permission set comes from the fragment arguments and feeds PermissionsModule,
 * and the view model is created lazily through a scoped factory. render handles each new state in
 * four ways: it draws the first permission, hides and re-shows the sheet when the current
 * permission changes, runs a completion action when the queue empties, or launches the system
 * request when one is pending. The launcher's answer goes to PermissionResultCallback. Subclasses
 * draw one permission in showPermissionState.
 */
package app.permissions2;

import kotlin.LazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.modules.PermissionsModule;
import app.ui.bottomsheet.ComposeBottomSheetFragment;
import app.ui.flow.ScopedViewModelFactory;
import app.ui.flow.StoreViewModel;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;
import com.privovik.common.utils.FragmentArgumentProperty;
import com.privovik.features.permissions.Permissions;
import com.privovik.features.permissions.PermissionsViewModel;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import toothpick.config.Module;

public abstract class PermissionsFragment extends ComposeBottomSheetFragment<Permissions.State, Permissions.Msg, Permissions.Deps> {

    /**
     * Holds the reference to the askedPermissions property; getModules passes entry 0 to the
     * argument delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public final ReadWriteProperty askedPermissionsStore = new FragmentArgumentProperty();
    /**
     * NONE mode skips locking, so the view model must first be read on a single thread, such as
     * the main thread where fragment callbacks run.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PermissionsViewModelProvider(this));

    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * The permission this fragment currently shows, compared with the state's permission in render
     * to detect a change. It is null before the first render and after the view is destroyed.
     */
    public PermissionInfo currentPermission;

    public final Function0<Unit> resultAction = new ResultAction();

    public PermissionsFragment(int id) {
        super(id);
    }

    @Override
    public Function0<Unit> getResultAction() {
        return resultAction;
    }

    @Override
    public Module[] getModules() {
        // Reads the asked-permission set from the arguments. Adding to an empty array yields a
        // one-element module array.
        return ArraysKt.plus(new Module[]{}, new PermissionsModule((Set) askedPermissionsStore.getValue(this, $$delegatedProperties[0])));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Holds back the enter transition until render draws the first permission and calls
        // startPostponedEnterTransition.
        postponeEnterTransition();
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both means a recreated view starts again at render's first-permission branch
        // and registers a new launcher.
        permissionLauncher = null;
        currentPermission = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dispatched on every start, including a return from the background.
        dispatch(Permissions.Msg.Dismiss.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Registered before onStart, as AndroidX requires registration before the STARTED state.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
    }

    @Override
    public StoreViewModel createViewModel() {
        return (PermissionsViewModel) viewModel.getValue();
    }

    @Override
    public void render(Permissions.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // First branch: nothing is drawn yet and the state has a permission, as on the first
        // render. The status lookup must exist or checkNotNull throws.
        if (currentPermission == null && state.currentPermission != null) {
            PermissionInfo currentPermission = state.currentPermission;
            this.currentPermission = currentPermission;
            Object obj = state.permissionsToRequest.get(currentPermission);
            Intrinsics.checkNotNull(obj);
            showPermissionState(currentPermission, (PermissionStatus) obj);
            startPostponedEnterTransition();
        } else if (!Intrinsics.areEqual(currentPermission, state.currentPermission) && state.currentPermission != null) {
            PermissionInfo currentPermission = state.currentPermission;
            this.currentPermission = currentPermission;
            // Cleared for the duration of the swap; BottomSheetHiddenCallback sets it back after
            // redrawing.
            this.dismissOnHide = false;
            MaterialBottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                // hides the sheet before the next permission is shown
                bottomSheetBehavior.setState(5);
            }
            MaterialBottomSheetBehavior bottomSheetBehavior2 = this.bottomSheetBehavior;
            if (bottomSheetBehavior2 == null) {
                // With no behavior there is no hide to wait for, so the swap stops here with
                // currentPermission already updated.
                return;
            }
            BottomSheetHiddenCallback callback = new BottomSheetHiddenCallback(this, state);
            if (!bottomSheetBehavior2.callbacks.contains(callback)) {
                bottomSheetBehavior2.callbacks.add(callback);
            }
        } else if (state.permissionsToRequest.isEmpty() && currentPermission != null) {
            // Third branch: the queue emptied while something was drawn. Clearing the local
            // permission afterwards keeps later renders with an empty queue from repeating the
            // Complete dispatch.
            runAction(new ClearPermissionAction(this));
            currentPermission = null;
        } else if (state.isPermissionRequested()) {
            // Last branch: a request is pending. The launcher is null outside the view's lifetime,
            // and then nothing is launched.
            ActivityResultLauncher<String> permissionLauncher = this.permissionLauncher;
            if (permissionLauncher != null) {
                PermissionInfo currentPermission = this.currentPermission;
                // Relies on an earlier render having set the permission; checkNotNull throws
                // otherwise.
                Intrinsics.checkNotNull(currentPermission);
                permissionLauncher.launch(currentPermission.getKey(), null);
            }
        }
    }

    /**
     * Called by render for the first permission and by BottomSheetHiddenCallback for each later
     * one.
     */
    public abstract void showPermissionState(PermissionInfo permissionInfo, PermissionStatus status);

    /**
     * Returned by getResultAction. It runs ResetRequestAction, which dispatches Complete.
     */
    private final class ResultAction extends Lambda<Unit> implements Function0<Unit> {

        ResultAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            runAction(new ResetRequestAction(PermissionsFragment.this));
            return Unit.INSTANCE;
        }

    }

    /**
     * Obtains the view model from a ViewModelProvider owned by the fragment, so one instance lasts
     * across configuration changes while the fragment lives. The factory receives the fragment's
     * DI scope.
     */
    public static final class PermissionsViewModelProvider extends Lambda<PermissionsViewModel> implements Function0<PermissionsViewModel> {

        public final EffektFragment fragment;

        public PermissionsViewModelProvider(EffektFragment $receiver) {
            super(0);
            this.fragment = $receiver;
        }

        @Override
        public final PermissionsViewModel invoke() {
            EffektFragment receiver = fragment;
            return new ViewModelProvider(receiver, new ScopedViewModelFactory(receiver.getScope(), fragment)).get(PermissionsViewModel.class);
        }

    }

    static {
        // Describes the delegated askedPermissions property for the ReadWriteProperty getValue
        // call in getModules.
        $$delegatedProperties = new KProperty[] {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PermissionsFragment.class, "askedPermissions", "getAskedPermissions()Ljava/util/Set;", 0))};
    }

}
