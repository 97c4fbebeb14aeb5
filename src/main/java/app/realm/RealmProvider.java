/*
 * Supplies a Completable; RealmProviderImpl's deletes all default-realm data.
 */
package app.realm;

public interface RealmProvider {
    public io.reactivex.Completable openRealm();
}
