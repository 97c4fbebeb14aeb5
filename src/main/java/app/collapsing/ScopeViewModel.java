/*
 * Keeps at most one Toothpick scope. As a ViewModel field it survives configuration changes, and
 * it is closed by name in onCleared.
 */
package app.collapsing;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;
import toothpick.ktp.KTP;

/**
 * Holds the active fragment scope and reuses it for calls with the same scope ids.
 * Closes the previously active scope when a different one is opened.
 */
public final class ScopeViewModel extends ViewModel {
    public Scope scope;

    @Override
    public void onCleared() {
        if (scope != null) {
            Toothpick.closeScope(scope.getName());
        }
        scope = null;
        super.onCleared();
    }

    public final Scope openScope(Object parentScopeId, Object scopeId, Function0<Module[]> modulesProvider) {
        Intrinsics.checkNotNullParameter(parentScopeId, "parentScopeId");
        Intrinsics.checkNotNullParameter(scopeId, "scopeId");

        final Scope currentScope = scope;

        //false if the scope is not open
        final boolean isOpen = Intrinsics.areEqual(currentScope == null ? null : currentScope.getName(), scopeId) && Intrinsics.areEqual(currentScope.getParentScope().getName(), parentScopeId) && Toothpick.isScopeOpen(scopeId);

        // Reuse needs three things: the held scope's name equals scopeId, its parent's name equals
        // parentScopeId, and Toothpick reports scopeId open. With no held scope, the first check
        // fails because scopeId is non-null, so getParentScope is never reached.
        if (isOpen) {
            return currentScope;
        }

        if (scope != null) {
            Toothpick.closeScope(scope.getName());
        }
        scope = null;

        // Toothpick's openScope returns the parent if it is already open, and openSubScope then
        // opens the child under it.
        final Scope newScope = KTP.INSTANCE.openScope(parentScopeId).openSubScope(scopeId);

        Intrinsics.checkNotNullExpressionValue(newScope, "KTP.openScope(parentScop…   .openSubScope(scopeId)");

        // Modules are fetched only when a new scope is built, so a reused scope keeps its original
        // bindings.
        final Module[] modules = modulesProvider.invoke();

        newScope.installModules(Arrays.copyOf(modules, modules.length));
        scope = newScope;
        return newScope;
    }
}
