// Stand-in for Realm (io.realm.annotations.PrimaryKey), in-memory replacement: insertOrUpdate replaces the stored object with the same key.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
