/*
 * Opens the default Realm for a single query and closes it on both exits. It matches the first
 * BarbersResponse by its shopId field and returns a detached copy of its barbers.
 * DebugActionHandler.execute writes records of the same type under the same shopId key.
 */
package app.debugpanel.barbers;

import com.privovik.squire.data.repositories.cache.barbers.BarbersResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the cached barbers for the shop id given as payload.
 */
public final class BarbersCallable implements Callable {
    public final int kind;
    public final Object payload;

    public BarbersCallable(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        // There is only a default branch, so every kind value takes this path, and payload must be
        // a non-null String.
        switch (kind) {
            default:
                Object obj = payload;
                Intrinsics.checkNotNullParameter((String) obj, "$shopId");
                Realm realm = Realm.getDefaultInstance();
                List list;
                // The realm is closed both after a failed and a successful query
                try {
                    RealmQuery query = new RealmQuery<>(realm, BarbersResponse.class);
                    query.equalTo("shopId", (String) obj);
                    BarbersResponse response = (BarbersResponse) query.findFirst();
                    // copyFromRealm detaches the barbers so the list stays readable after the
                    // realm is closed below. A shop with no record yields null, not an empty list.
                    list = response == null ? null : realm.copyFromRealm(response.getBarbers());
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // Passing the caught throwable means a failure while closing is attached
                        // to it rather than replacing it.
                        CloseableKt.closeFinally(realm, e);
                    }
                }
                CloseableKt.closeFinally(realm, null);
                return list;
        }
    }
}
