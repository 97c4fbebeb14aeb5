// Stand-in for Realm (io.realm.internal.RealmObjectProxy), in-memory replacement: the in-memory Realm makes no proxies, so no object is one.
package io.realm.internal

interface RealmObjectProxy {
    fun `realm$injectObjectContext`()
}
