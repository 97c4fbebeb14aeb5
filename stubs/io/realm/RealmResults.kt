// Stand-in for Realm (io.realm.RealmResults), in-memory replacement: the objects a query found, in query order.
package io.realm

class RealmResults<E> internal constructor(private val items: List<E>) : AbstractList<E>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]
}
