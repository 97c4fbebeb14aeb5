// Part of the in-memory Realm stand-in: the objects of one configuration, kept per model class, and the deep copy Realm makes on the way in and out.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore {
    val tables = LinkedHashMap<Class<*>, MutableList<RealmModel>>()
    val writeLock = ReentrantLock()

    companion object {
        private val stores = HashMap<String, RealmStore>()

        @Synchronized
        fun forName(name: String): RealmStore = stores.getOrPut(name) { RealmStore() }

        /** The persisted fields of [clazz] and its model superclasses. */
        fun fields(clazz: Class<*>): List<Field> {
            val fields = mutableListOf<Field>()
            var current: Class<*>? = clazz
            while (current != null && current != RealmObject::class.java && current != Any::class.java) {
                current.declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                    .forEach { it.isAccessible = true; fields.add(it) }
                current = current.superclass
            }
            return fields
        }

        fun field(clazz: Class<*>, name: String): Field =
            fields(clazz).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${clazz.simpleName}'.")

        fun primaryKey(clazz: Class<*>): Field? = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        /** A detached copy of [value]: models and lists copied all the way down. */
        fun <T> deepCopy(value: T, copies: IdentityHashMap<Any, Any> = IdentityHashMap()): T = copyValue(value, copies) as T

        private fun copyValue(value: Any?, copies: IdentityHashMap<Any, Any>): Any? = when (value) {
            null -> null
            is RealmModel -> copies[value] ?: copyModel(value, copies)
            is RealmList<*> -> RealmList<Any?>().also { list -> value.forEach { list.add(copyValue(it, copies)) } }
            is Date -> Date(value.time)
            is ByteArray -> value.copyOf()
            else -> value
        }

        private fun copyModel(model: RealmModel, copies: IdentityHashMap<Any, Any>): Any {
            val copy = model.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            copies[model] = copy
            fields(model.javaClass).forEach { it.set(copy, copyValue(it.get(model), copies)) }
            return copy
        }
    }
}
