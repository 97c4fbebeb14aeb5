// Stand-in for Realm (io.realm.exceptions.RealmException), in-memory replacement.
package io.realm.exceptions

class RealmException(message: String?) : RuntimeException(message)
