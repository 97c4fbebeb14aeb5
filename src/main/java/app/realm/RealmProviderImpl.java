package app.realm;

import io.realm.i_2;

import io.reactivex.internal.operators.completable.CompletableFromAction;

public final class RealmProviderImpl implements RealmProvider {
    @Override
    public nu.b_2 openRealm() {
        // Each call wraps the current static i_2.c in a new CompletableFromAction.
        i_2 realm = i_2.c;
        return new CompletableFromAction(realm);
    }
}
