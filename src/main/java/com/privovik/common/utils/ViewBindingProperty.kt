package com.privovik.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding created on first read and dropped when the owner's lifecycle (for a fragment,
 * its view's lifecycle) is destroyed, so no binding outlives its views.
 */
abstract class ViewBindingProperty<in R : Any, out T>(
  private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {

  private var binding: T? = null

  /** The lifecycle that bounds the binding of [thisRef]. */
  abstract fun getLifecycleOwner(thisRef: Any): LifecycleOwner

  override fun getValue(thisRef: R, property: KProperty<*>): T {
    binding?.let { return it }
    val lifecycle = getLifecycleOwner(thisRef).lifecycle
    val created = viewBinder(thisRef)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        binding = null
      }
    })
    binding = created
    return created
  }
}
