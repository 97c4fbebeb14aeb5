// Stand-in for Realm (io.realm.RealmConfiguration), in-memory replacement: names the in-memory store a Realm opens.
package io.realm

class RealmConfiguration private constructor(val realmFileName: String) {

    class Builder {
        private var name = Realm.DEFAULT_REALM_NAME

        fun name(filename: String): Builder = apply { name = filename }

        fun build(): RealmConfiguration = RealmConfiguration(name)
    }
}
