package stdlib.core

import com.privovik.common.utils.UninitializedValue
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer
    // Looked up by name through VALUE_UPDATER
    @Volatile
    private var d: Any? = UninitializedValue

    override val value: T
        get() {
            val value = d
            if (value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                // Several threads may run the initializer at once; only the first value stored is
                // kept and the others are dropped.
                val newValue = initializerValue()
                while (true) {
                    // Succeeds only while d is still unset; the winner clears initializer so
                    // captured state can be collected.
                    if (VALUE_UPDATER.compareAndSet(this, UninitializedValue, newValue)) {
                        this.initializer = null
                        return newValue
                    }
                    else if (VALUE_UPDATER.get(this) !== UninitializedValue) {
                        // Another thread stored a value first, so return that value instead. The
                        // loop runs at most twice, because d is set only once.
                        break
                    }
                }
            }
            // Reached when another thread has set d; d is volatile, so its value is visible here.
            @Suppress("UNCHECKED_CAST")
            return d as T
        }

    override fun toString(): String = if (d !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    companion object {
        // This field only exists in order to use atomic operations with it
        private val VALUE_UPDATER: AtomicReferenceFieldUpdater<SafeLazyImpl<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl::class.java, Any::class.java, "d")
    }

    override fun isInitialized(): Boolean = d !== UninitializedValue
}
