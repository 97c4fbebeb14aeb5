/*
 * Feeds the permissions-request child with what it needs from the choose-location screen. Shared
 * preferences, the permission requester and the activity router are looked up in the Toothpick
 * scope on each call. Permission states and results run through the interactor's relay and
 * consumer. Because permissionSubject is a BehaviorRelay, the child gets the latest state whenever
 * it subscribes. It reports back through permissionResults.
 */
package chooselocation;

import android.content.SharedPreferences;

import com.privovik.squire.android.main.MainActivity;

import app.permissions.PermissionsOutput;
import app.permissions.PermissionsRequestComponent;

import toothpick.Scope;
import com.badoo.ribs.android.ActivityStarter;
import com.badoo.ribs.android.PermissionRequester;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseLocationDependencies implements PermissionsRequestComponent {
    public final Scope scope;
    public final ChooseLocationInteractor component;

    public ChooseLocationDependencies(Scope scope, ChooseLocationInteractor chooseLocationInteractor) {
        this.scope = scope;
        this.component = chooseLocationInteractor;
    }

    @Override // app.permissions.PermissionsRequestComponent
    public SharedPreferences getPreferences() {
        Object instance = this.scope.getInstance(SharedPreferences.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(SharedPreferences::class.java)");
        return (SharedPreferences) instance;
    }

    @Override // app.permissions.PermissionsRequestComponent
    public ActivityStarter getRouter() {
        // Each call resolves the MainActivity instance from the scope and returns its router, so
        // the activity must be registered in that scope.
        return this.scope.getInstance(MainActivity.class).getRouter();
    }

    @Override // app.permissions.PermissionsRequestComponent
    public ObservableSource getStates() {
        return this.component.permissionSubject;
    }

    @Override // app.permissions.PermissionsRequestComponent
    public Consumer<PermissionsOutput> getEvents() {
        return this.component.permissionResults;
    }

    @Override // app.permissions.PermissionsRequestComponent
    public PermissionRequester getPermissionRequester() {
        Object instance = this.scope.getInstance(PermissionRequester.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(PermissionRequester::class.java)");
        return (PermissionRequester) instance;
    }
}
