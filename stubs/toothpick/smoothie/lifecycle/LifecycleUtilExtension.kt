// Stand-in for Toothpick's smoothie (toothpick.smoothie.lifecycle closeOnDestroy): closes a scope when a lifecycle owner is destroyed.
package toothpick.smoothie.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import toothpick.Scope
import toothpick.Toothpick

fun Scope.closeOnDestroy(owner: LifecycleOwner) {
    val scopeName = name
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            Toothpick.closeScope(scopeName)
        }
    })
}
