/*
 * Provides a lazily computed value whose initializer runs once, using double-checked locking on
 * the given lock or, if none is given, on the instance itself.
 */
package stdlib.core

import com.privovik.common.utils.UninitializedValue
import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                }
                else {
                    // If the initializer throws, _value stays unset and initializer is kept, so
                    // the next read retries. Writing _value before clearing initializer means
                    // later readers never reach this branch, so the !! does not see null.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    /**
     * Reads value only after the check, so toString never forces initialization.
     */
    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."


    override fun isInitialized(): Boolean = _value !== UninitializedValue
}
