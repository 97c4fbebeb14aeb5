/*
 * State listener added to the runtime. Each state it receives is posted to the store's mutable
 * LiveData, and postValue may be called from any thread.
 */
package app.ui.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateObserver<State> extends Lambda<Unit> implements Function1<State, Unit> {
    final StoreViewModel<State, ?, ?> store;

    StateObserver(StoreViewModel<State, ?, ?> store) {
        super(1);
        this.store = store;
    }

    @Override
    public Unit invoke(State s) {
        store.mutableState.postValue(s);
        return Unit.INSTANCE;
    }
}
