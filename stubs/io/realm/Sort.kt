// Stand-in for Realm (io.realm.Sort), in-memory replacement: the order of a sorted query.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
