// Stand-in for Toothpick's ktp (toothpick.ktp.binding module/bind): a Module built by a lambda, and reified bind.
package toothpick.ktp.binding

import toothpick.config.Binding
import toothpick.config.Module

fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

inline fun <reified T : Any> Module.bind(): Binding<T>.CanBeNamed = bind(T::class.java)
