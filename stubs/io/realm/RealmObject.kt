// Stand-in for Realm (io.realm.RealmObject), in-memory replacement: base class of the stored models.
package io.realm

abstract class RealmObject : RealmModel
