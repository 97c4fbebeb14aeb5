// Stand-in for Realm (io.realm.RealmQuery), in-memory replacement: filters a model's stored objects by field values and sorts them.
package io.realm

import java.util.Date

class RealmQuery<E : RealmModel>(private val realm: Realm, private val clazz: Class<E>) {

    private val conditions = mutableListOf<(E) -> Boolean>()
    private var sortField: String? = null
    private var sortOrder = Sort.ASCENDING

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = addEquals(fieldName, value)

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = addEquals(fieldName, value)

    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = addEquals(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = addEquals(fieldName, value)

    fun sort(fieldName: String): RealmQuery<E> = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> = apply {
        RealmStore.field(clazz, fieldName)
        sortField = fieldName
        this.sortOrder = sortOrder
    }

    fun findAll(): RealmResults<E> {
        var found = realm.stored(clazz).filter { item -> conditions.all { it(item) } }
        sortField?.let { name ->
            val field = RealmStore.field(clazz, name)
            val comparator = Comparator<E> { a, b -> compareValues(field.get(a), field.get(b)) }
            found = found.sortedWith(if (sortOrder == Sort.DESCENDING) comparator.reversed() else comparator)
        }
        // The results are a fixed snapshot, where Realm's results are live and follow later
        // changes.
        return RealmResults(found)
    }

    fun findFirst(): E? = findAll().firstOrNull()

    private fun addEquals(fieldName: String, value: Any?): RealmQuery<E> = apply {
        val field = RealmStore.field(clazz, fieldName)
        // Matching uses equals, so an Int never matches a Long field, though Realm matches across
        // its integer types.
        conditions.add { field.get(it) == value }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compareValues(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Date && b is Date -> a.compareTo(b)
        else -> (a as Comparable<Any>).compareTo(b)
    }
}
