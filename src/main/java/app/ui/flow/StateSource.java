/*
 * Supplies the runtime's starting Upd. If the store's LiveData already holds a state, for example
 * one read back from a saved-state handle, that state goes through restore. Otherwise the initial
 * Upd is used unchanged.
 */
package app.ui.flow;

import app.state.Upd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateSource<State, Msg, Deps> extends Lambda<Upd<State, Msg, Deps>> implements Function0<Upd<State, Msg, Deps>> {
    final StoreViewModel<State, ?, ?> store;
    final Upd<State, Msg, Deps> initial;
    final Function1<? super State, Upd<State, Msg, Deps>> restore;

    StateSource(StoreViewModel<State, ?, ?> store, Upd<State, Msg, Deps> initial,
            Function1<? super State, Upd<State, Msg, Deps>> restore) {
        super(0);
        this.store = store;
        this.initial = initial;
        this.restore = restore;
    }

    @Override
    public Upd<State, Msg, Deps> invoke() {
        State value = store.state.getValue();
        return value == null ? initial : restore.invoke(value);
    }
}
