/*
 * Singleton function that turns the password store's state into the edit-password view model by
 * copying its active flag and password.
 */
package app.locationsearch.mapping;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import account.events.EditPasswordView;

import app.settings.password.PasswordStore;

public final class LocationSearchStateMapper implements Function1<PasswordStore.State, EditPasswordView.ViewModel> {
    public static final LocationSearchStateMapper INSTANCE;

    static {
        LocationSearchStateMapper var0 = new LocationSearchStateMapper();
        INSTANCE = var0;
    }

    public EditPasswordView.ViewModel invoke(PasswordStore.State state) {
        // A null state is rejected here; otherwise the mapping cannot fail and keeps no state of
        // its own.
        Intrinsics.checkNotNullParameter(state, "state");
        return new EditPasswordView.ViewModel(state.isActive(), state.getPassword());
    }
}
