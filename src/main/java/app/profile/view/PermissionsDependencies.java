/*
 * Adapts a scope and the profile interactor to what the permissions request child needs. Events
 * and states are wired to interactor streams, and the requester, preferences and router come from
 * the scope. Each getter resolves at the moment it is called, and nothing is cached.
 */
package app.profile.view;

import android.content.SharedPreferences;

import app.permissions.PermissionsOutput;
import app.permissions.PermissionsRequestComponent;

import com.privovik.squire.android.main.MainActivity;

import toothpick.Scope;
import com.badoo.ribs.android.ActivityStarter;
import com.badoo.ribs.android.PermissionRequester;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public final class PermissionsDependencies implements PermissionsRequestComponent {
    public final Scope scope;
    public final ProfileInteractor stateHolder;

    /**
     * Both references are stored as given, and the scope must be able to supply the three types
     * looked up below.
     */
    public PermissionsDependencies(Scope scope, ProfileInteractor stateHolder) {
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public Consumer<PermissionsOutput> getEvents() {
        return stateHolder.phoneFlowEvents;
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        // If the scope has no binding for the requested type, resolution fails when this getter is
        // called, not when the object is built.
        return scope.getInstance(PermissionRequester.class);
    }

    @Override
    public ObservableSource getStates() {
        return stateHolder.flowEvents;
    }

    @Override
    public ActivityStarter getRouter() {
        // Fetches the MainActivity instance from the scope and returns the router it holds.
        return scope.getInstance(MainActivity.class).getRouter();
    }

    @Override
    public SharedPreferences getPreferences() {
        return scope.getInstance(SharedPreferences.class);
    }
}
