/*
 * Holds an immutable query paired with its options; only code inside the class can construct it.
 */
package app.squire.mapper

import app.squire.mapper.Query

class QueryConfig private constructor(val query: Query, val options: QueryOptions) {
    companion object
}
