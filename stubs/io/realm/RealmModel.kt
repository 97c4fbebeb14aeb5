// Stand-in for Realm (io.realm.RealmModel), in-memory replacement: marks a class whose objects a Realm stores.
package io.realm

interface RealmModel
