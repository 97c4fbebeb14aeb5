package app.profile.view;

import android.content.SharedPreferences;

import app.permissions.PermissionsOutput;
import app.permissions.PermissionsRequestComponent;

import com.privovik.squire.android.main.MainActivity;

import toothpick.Scope;

/**
 * Streams come from the interactor. The permission requester, the router and the preferences are
 * fetched from the scope on each call.
 */
public final class PermissionsDependencies implements PermissionsRequestComponent {
    public final Scope scope;
    public final ProfileInteractor stateHolder;

    public PermissionsDependencies(Scope scope, ProfileInteractor stateHolder) {
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public ru.e_2<PermissionsOutput> getEvents() {
        return stateHolder.permissionEvents;
    }

    @Override
    public o7.e_2 getPermissionRequester() {
        return scope.getInstance(o7.e_2.class);
    }

    @Override
    public nu.m_2 getStates() {
        return stateHolder.permissionStates;
    }

    @Override
    public o7.a_2 getRouter() {
        // The router comes from the MainActivity instance, so the scope must be able to provide
        // MainActivity.
        return scope.getInstance(MainActivity.class).getRouter();
    }

    @Override
    public SharedPreferences getPreferences() {
        return scope.getInstance(SharedPreferences.class);
    }
}
