package com.privovik.common.presentation.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.collapsing.Identifiable
import app.collapsing.TransitionAnimations
import app.dialogs.TextDialogHost
import app.ui.awaitViewPropertyAnimation
import app.ui.flow.StoreViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import com.github.terrakok.cicerone.Router
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Base fragment of the MVU screens. It opens a Toothpick scope of its own under the scope of the
 * parent fragment (or the activity), installs [getModules] into it and injects itself; the scope is
 * closed whenever the fragment is destroyed (a fragment recreated on a configuration change opens its
 * own). Its store ([storeViewModel]) is started when the view is created, and each state it holds is
 * handed to [render] while the view lives.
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

  /** The fragment's scope, as the screens that look instances up by name call it. */
  val instanceCache: Scope
    get() = scope

  fun requireScope(): Scope = scope

  /**
   * Modules installed into the fragment's scope. Screens override whichever of these hooks their
   * base gives them; by default each one hands on to the next: getModules, modules, createModules,
   * provideModules.
   */
  open fun getModules(): Array<Module> = modules()

  open fun modules(): Array<Module> = createModules()

  open fun createModules(): Array<Module> = provideModules()

  /** The screen's own modules, as the v3 booking screens give them. */
  open fun provideModules(): Array<Module> = emptyArray()

  /** Name of the scope the fragment's scope opens under; null takes the parent fragment's or the activity's. */
  open fun getScopeName(): String? = null

  /** Whether the screen is laid out for a tablet; phones by default. */
  open fun isTabletLayout(): Boolean = false

  /** What the screen does when its error state is reset (e.g. a retry); nothing by default. */
  open val onResetAction: () -> Unit = {}

  /** What a retry on an error screen does; by default the reset action. */
  open fun getRetryAction(): () -> Unit = onResetAction

  /** The retry of the screens that give it as a property; by default [getRetryAction]. */
  open val retryCallback: () -> Unit
    get() = getRetryAction()

  /**
   * The screen's view model. Screens give it through whichever hook their base offers:
   * getViewModel, viewModel, provideViewModel, createViewModel or the storeViewModel property.
   */
  open fun getViewModel(): StoreViewModel<*, *, *>? = viewModel() ?: provideViewModel() ?: createViewModel()

  open fun viewModel(): StoreViewModel<*, *, *>? = null

  open fun provideViewModel(): StoreViewModel<*, *, *>? = null

  open fun createViewModel(): StoreViewModel<*, *, *>? = null

  open val storeViewModel: StoreViewModel<*, *, *>?
    get() = getViewModel()

  /** The screen's store; null for a fragment without one. */
  @Suppress("UNCHECKED_CAST")
  open fun storeViewModel(): EffektStore<State, Msg>? = storeViewModel as EffektStore<State, Msg>?

  /** Shows a state of the store; by default hands it to [renderState] and [onStateChanged]. */
  open fun render(state: State) {
    renderState(state)
    onStateChanged(state)
  }

  /** Reacts to a new state of the store, for the screens that only react to it. */
  open fun onStateChanged(state: State) {}

  /** Shows a state of the store, for the screens that render under this name. */
  open fun renderState(state: State) {}

  /** Sends a message to the screen's store. */
  fun send(msg: Msg) {
    storeViewModel()?.dispatch(msg)
  }

  /** Sends a message to the screen's store (the name most screens use). */
  fun dispatch(msg: Msg) = send(msg)

  /** The Cicerone router the screen navigates with; by default the one its scope provides. */
  open val router: Router
    get() = scope.getInstance(Router::class.java)

  /** Handles a one-off effect sent by the screen's view model. */
  open fun handleEffect(effect: Any?) {}

  val navigator: FragmentNavigator by lazy(LazyThreadSafetyMode.NONE) { FragmentNavigator(this) }

  /** What a back press does: go back one screen unless a subclass says otherwise. */
  open fun getBackAction(): () -> Unit = { navigator.navigateBack() }

  @JvmField
  val inputMethodManager: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
    requireContext().getSystemService(InputMethodManager::class.java)
  }

  /** The views that the screen's enter and exit transitions animate: by default all the groups below. */
  open fun getAnimatedViews(): List<View> =
    getTransitionViews() + getChildViews() + sharedViews + getViewsToShow() + getAppBarViews()

  /** Animates the screen's [getAnimatedViews] in: they fade in while sliding up into place. */
  open suspend fun animateShow() {
    val views = getAnimatedViews()
    coroutineScope {
      views.map { view ->
        view.alpha = 0f
        view.translationY = view.height / 4f
        async { view.animate().alpha(1f).translationY(0f).setDuration(SHOW_DURATION_MS).awaitViewPropertyAnimation() }
      }.awaitAll()
    }
  }

  /** Views the screen's transitions animate, under the names the screens give them. */
  open fun getTransitionViews(): List<View> = emptyList()

  open fun getChildViews(): List<View> = emptyList()

  open val sharedViews: List<View>
    get() = emptyList()

  open fun getViewsToShow(): List<View> = emptyList()

  /** The app bar views of the screen (its header). */
  open fun getAppBarViews(): List<View> = emptyList()

  /** The views that scroll (lists), e.g. to lift the app bar when they scroll. */
  open val scrollableViews: List<View>
    get() = emptyList()

  /** The views that take input focus, e.g. to show the keyboard for them. */
  open val focusViews: List<View>
    get() = emptyList()

  /** The screen's transition animations; null leaves the navigator's default. */
  open val transitionAnimations: TransitionAnimations?
    get() = null

  private fun openScope(): Scope {
    val parentName: Any = getScopeName()
      ?: (parentFragment as? EffektFragment<*, *, *>)?.scope?.name
      // The activity's scope is named by its identifier (MainActivity's is its class name), else by the activity.
      ?: (requireActivity() as? Identifiable)?.getIdentifier() ?: requireActivity()
    val scope = Toothpick.openScopes(parentName, scopeName())
    scope.installModules(*getModules())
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
    openedScope?.let { Toothpick.closeScope(it.name) }
    openedScope = null
  }

  companion object {
    /** How long [animateShow] takes. */
    private const val SHOW_DURATION_MS = 300L

    /** Read by callers only to make sure the class is initialised. */
    @JvmField
    val COMPANION_INIT: Int = 0
  }
}
