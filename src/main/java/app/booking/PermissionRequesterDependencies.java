/*
 * Supplies the choose-location feature with navigation streams from BookingInteractor and a
 * PermissionRequester resolved from the injection scope. Unlike the other getters, the requester
 * is looked up in the scope on each call rather than stored.
 */
package app.booking;

import chooselocation.ChooseLocationFeatureContract;
import chooselocation.ChooseLocationContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.badoo.ribs.android.PermissionRequester;

import toothpick.Scope;

public final class PermissionRequesterDependencies implements ChooseLocationFeatureContract.Dependency {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public PermissionRequesterDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        {
            // Each call asks the scope for a PermissionRequester. A null result fails the check
            // with an exception that names the lookup, before the cast.
            Object instance = scope.getInstance(PermissionRequester.class);
            Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(PermissionRequester::class.java)");
            return (PermissionRequester) instance;
        }
    }

    @Override
    public Scope getScope() {
        {
            // The stored scope is null-checked on each call, so a scope passed in as null surfaces
            // here rather than at construction.
            Intrinsics.checkNotNullExpressionValue(this.scope, "scope");
            return this.scope;
        }
    }

    @Override
    public ObservableSource getPermissionState() {
        return dependencies.navigateSubject;
    }

    @Override
    public Consumer<ChooseLocationContract.Output> getPermissionEvents() {
        return dependencies.navigationRelay;
    }
}
