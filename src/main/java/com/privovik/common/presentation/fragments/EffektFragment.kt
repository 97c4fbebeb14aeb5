package com.privovik.common.presentation.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.collapsing.TransitionAnimations
import app.dialogs.TextDialogHost
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Base fragment of the MVU screens. It opens a Toothpick scope of its own under the scope of the
 * parent fragment (or the activity), installs [modules] into it and injects itself; the scope is
 * closed when the fragment is destroyed for good. Its store ([storeViewModel]) is started when the
 * view is created, and each state it holds is handed to [render] while the view lives.
 */
abstract class EffektFragment<State, Msg, Deps> : Fragment {

  constructor() : super()

  constructor(@LayoutRes layout: Int) : super(layout)

  /** Shows errors that no screen handles itself. Injected from the scope. */
  @JvmField
  var globalErrorManager: TextDialogHost? = null

  private var openedScope: Scope? = null

  /** The fragment's own scope; opened on first use. */
  val scope: Scope
    get() = openedScope ?: openScope().also { openedScope = it }

  fun scope(): Scope = scope

  fun requireScope(): Scope = scope

  /** Modules installed into the fragment's scope; by default the ones of [provideModules]. */
  open fun modules(): Array<Module> = provideModules()

  /** The screen's own modules, as the v3 booking screens give them. */
  open fun provideModules(): Array<Module> = emptyArray()

  /** Whether the screen is laid out for a tablet; phones by default. */
  open fun isTabletLayout(): Boolean = false

  /** What the screen does when its error state is reset (e.g. a retry); nothing by default. */
  open val onResetAction: () -> Unit = {}

  val modules: Array<Module>
    get() = modules()

  /** The screen's store; null for a fragment without one. */
  open fun storeViewModel(): EffektStore<State, Msg>? = null

  /** Shows a state of the store. */
  open fun render(state: State) {}

  /** Sends a message to the screen's store. */
  fun send(msg: Msg) {
    storeViewModel()?.dispatch(msg)
  }

  /** Handles a one-off effect sent by the screen's view model. */
  open fun handleEffect(effect: Any?) {}

  val navigator: FragmentNavigator by lazy(LazyThreadSafetyMode.NONE) { FragmentNavigator(this) }

  /** What a back press does: go back one screen unless a subclass says otherwise. */
  open fun getBackAction(): () -> Unit = { navigator.navigateBack() }

  @JvmField
  val inputMethodManager: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
    requireContext().getSystemService(InputMethodManager::class.java)
  }

  /** The views that the screen's enter and exit transitions animate. */
  open fun getAnimatedViews(): List<View> = emptyList()

  /** The screen's transition animations; null leaves the navigator's default. */
  open val transitionAnimations: TransitionAnimations?
    get() = null

  private fun openScope(): Scope {
    val parentName: Any = (parentFragment as? EffektFragment<*, *, *>)?.scope?.name ?: requireActivity()
    val scope = Toothpick.openScopes(parentName, scopeName())
    scope.installModules(*modules())
    return scope
  }

  private fun scopeName(): String = javaClass.name + "@" + System.identityHashCode(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    Toothpick.inject(this, scope)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val store = storeViewModel() ?: return
    // Error texts of the store go to the global error dialog while the view lives.
    store.setMessageListener { text -> globalErrorManager?.showText(text) {} }
    store.getState().observe(viewLifecycleOwner) { state -> render(state) }
    store.render()
  }

  override fun onDestroyView() {
    storeViewModel()?.setMessageListener(null)
    super.onDestroyView()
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
