package app.realm;

import io.realm.i_2;

import wu.c_2;

public final class RealmProviderImpl implements RealmProvider {
    @Override
    public nu.b_2 openRealm() {
        // Each call wraps the current static i_2.c in a new c_2.
        i_2 realm = i_2.c;
        return new c_2(realm);
    }
}
