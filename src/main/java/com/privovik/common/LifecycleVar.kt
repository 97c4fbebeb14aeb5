/*
 * Delegates a property whose value lives only while the latest LifecycleOwner from the LiveData is
 * not destroyed. Each emitted owner is stored and gets this delegate as a lifecycle observer.
 * onCreate fills the value eagerly unless isLazy, and getValue fills it on first read. onDestroy
 * hands the old value to onClear and resets, so a later read or creation runs initializer again.
 * Every write goes through replaceValue, so each replaced non-null value reaches onClear first.
 */
package com.privovik.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * マルチスレッド非対応
 * main スレッド以外からの代入は非対応
 * 指定したLifecycoleOwner の ライフサイクルにより自動的に値が開放されるデリゲート
 */
class LifecycleVar<T>(
    lifecycleOwnerLiveData: LiveData<LifecycleOwner>,
    val isLazy: Boolean,
    val initializer: () -> T,
    private val onClear: (value: T) -> Unit,
) : ReadWriteProperty<Any, T>, DefaultLifecycleObserver {
    var lifecycleOwner: LifecycleOwner? = null
    private var value: T? = null
    private var initialized: Boolean = false

    init {
        // This LiveData observer is never removed here, so every owner emitted later is also
        // observed.
        lifecycleOwnerLiveData.observeForever {
            lifecycleOwner = it
            it?.lifecycle?.addObserver(this)
        }
    }

    /**
     * 値の再設定
     */
    fun replaceValue(value: T?) {
        this.value?.let(onClear)
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // With no owner yet nothing is initialized, and the stored value is returned as it stands,
        // null if never set.
        lifecycleOwner?.lifecycle?.currentState?.let {
            if (it != Lifecycle.State.DESTROYED) {
                if (!initialized) {
                    initialized = true
                    replaceValue(initializer())
                }
            }
        }
        return value as T
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (!initialized) {
            if (!isLazy) {
                initialized = true
                replaceValue(initializer())
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)

        replaceValue(null)
        // Resetting the flag lets a following owner, or a read after a new set, start fresh.
        initialized = false
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Without an owner the value is still stored; only a destroyed owner rejects it
        lifecycleOwner?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        initialized = true
        replaceValue(value)
    }
}
