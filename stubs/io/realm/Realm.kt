// Stand-in for Realm (io.realm.Realm), in-memory replacement: Realm's native core runs only on devices, so objects live in memory, per configuration, for the life of the process.
package io.realm

import android.content.Context
import java.io.Closeable

class Realm private constructor(@JvmField val configuration: RealmConfiguration) : Closeable {

    private val store = RealmStore.forName(configuration.realmFileName)
    private var snapshot: Map<Class<*>, List<RealmModel>>? = null
    private var closed = false

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    val isInTransaction: Boolean
        get() = snapshot != null

    fun beginTransaction() {
        checkOpen()
        // A nested begin on this instance relocks and replaces the snapshot, where Realm throws
        // IllegalStateException instead.
        store.writeLock.lock()
        snapshot = synchronized(store.tables) { store.tables.mapValues { it.value.toList() } }
    }

    fun commitTransaction() {
        checkInTransaction()
        snapshot = null
        store.writeLock.unlock()
    }

    fun cancelTransaction() {
        checkInTransaction()
        synchronized(store.tables) {
            store.tables.clear()
            snapshot!!.forEach { (clazz, items) -> store.tables[clazz] = items.toMutableList() }
        }
        snapshot = null
        store.writeLock.unlock()
    }

    /** Runs [transaction] in a write transaction; a throw cancels what it wrote. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
    }

    /** Stores a copy of [model]; with a primary key it replaces the stored object of that key. */
    fun insertOrUpdate(model: RealmModel) {
        copyToRealmOrUpdate(model)
    }

    fun <E : RealmModel> copyToRealmOrUpdate(model: E): E {
        checkInTransaction()
        val copy = RealmStore.deepCopy(model)
        val key = RealmStore.primaryKey(model.javaClass)
        synchronized(store.tables) {
            val table = store.tables.getOrPut(model.javaClass) { mutableListOf() }
            // With no primary key the copy is appended, where Realm's copyToRealmOrUpdate throws
            // IllegalArgumentException for such a class.
            val index = if (key == null) -1 else table.indexOfFirst { key.get(it) == key.get(copy) }
            if (index >= 0) table[index] = copy else table.add(copy)
        }
        return copy
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    /** A detached copy of a stored object. */
    fun <E : RealmModel> copyFromRealm(model: E): E = RealmStore.deepCopy(model)

    /** Detached copies of stored objects, in order; none for a null list. */
    fun <E : RealmModel> copyFromRealm(models: Iterable<E>?): List<E> = models?.map { RealmStore.deepCopy(it) } ?: ArrayList()

    fun deleteAll() {
        checkInTransaction()
        synchronized(store.tables) { store.tables.clear() }
    }

    override fun close() {
        if (isInTransaction) cancelTransaction()
        closed = true
    }

    val isClosed: Boolean
        get() = closed

    @Suppress("UNCHECKED_CAST")
    internal fun <E : RealmModel> stored(clazz: Class<E>): List<E> {
        checkOpen()
        // The list holds the stored objects themselves, so setting a field on a result changes the
        // store outside any transaction, where Realm throws.
        return synchronized(store.tables) { (store.tables[clazz] ?: emptyList<RealmModel>()).toList() } as List<E>
    }

    private fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    private fun checkInTransaction() {
        checkOpen()
        check(isInTransaction) { "Changing Realm data can only be done from inside a transaction." }
    }

    companion object {
        internal const val DEFAULT_REALM_NAME = "default.realm"
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = getInstance(
            synchronized(this) { defaultConfiguration }
                ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration"),
        )

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)
    }
}
