package app.realm;

import io.realm.Realm;

import io.reactivex.internal.operators.completable.CompletableFromAction;

public final class RealmProviderImpl implements RealmProvider {
    @Override
    public io.reactivex.Completable openRealm() {
        // Each call wraps the clearing of the default realm in a new CompletableFromAction.
        return new CompletableFromAction(RealmProviderImpl::clearRealm);
    }

    /** Deletes everything the default realm holds (the signed-out customer's cached data). */
    private static void clearRealm() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }
}
