// Stand-in for Realm (io.realm.RealmList), in-memory replacement: the list type of a model's to-many fields.
package io.realm

open class RealmList<E> : ArrayList<E> {
    constructor() : super()
    constructor(vararg items: E) : super(items.asList())
}
