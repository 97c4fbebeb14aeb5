package com.privovik.common.presentation.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.dialogs.TextDialogHost
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Base fragment of the MVU screens. It opens a Toothpick scope of its own under the scope of the
 * parent fragment (or the activity), installs [modules] into it and injects itself; the scope is
 * closed when the fragment is destroyed for good.
 */
abstract class EffektFragment : Fragment {

  constructor() : super()

  constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

  /** Shows errors that no screen handles itself. Injected from the scope. */
  @JvmField
  var globalErrorManager: TextDialogHost? = null

  private var openedScope: Scope? = null

  /** The fragment's own scope; opened on first use. */
  val scope: Scope
    get() = openedScope ?: openScope().also { openedScope = it }

  fun scope(): Scope = scope

  /** Modules installed into the fragment's scope. */
  open fun modules(): Array<Module> = emptyArray()

  val modules: Array<Module>
    get() = modules()

  /** Handles a one-off effect sent by the screen's view model. */
  open fun handleEffect(effect: Any?) {}

  private fun openScope(): Scope {
    val parentName: Any = (parentFragment as? EffektFragment)?.scope?.name ?: requireActivity()
    val scope = Toothpick.openScopes(parentName, scopeName())
    scope.installModules(*modules())
    return scope
  }

  private fun scopeName(): String = javaClass.name + "@" + System.identityHashCode(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    Toothpick.inject(this, scope)
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (isRemoving || activity?.isFinishing == true) {
      openedScope?.let { Toothpick.closeScope(it.name) }
      openedScope = null
    }
  }

  companion object {
    /** Read by callers only to make sure the class is initialised. */
    @JvmField
    val COMPANION_INIT: Int = 0
  }
}
