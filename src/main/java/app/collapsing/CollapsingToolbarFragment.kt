/*
 * Hosts a screen inside a collapsing header whose layout must contain a Toolbar with id
 * R.id.toolbar, placed above a content layout; both are supplied by the subclass as layout
 * resources. onCreateView inflates the frame and both layouts, and colours the header and content
 * from appearance. onViewCreated binds the appearance and installs HeaderInsetsListener on the
 * header so it clears the status bar. menuItems writes its actions onto that toolbar's menu. The
 * theming members come from appearance through delegation.
 */
package app.collapsing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import android.graphics.Rect
import androidx.core.view.ViewCompat
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.databinding.FragmentCollapsingToolbarBinding
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.resources.Image
import com.privovik.resources.Text
import money.fragmentLifecycleVar
import money.LifecycleVarDelegatesKt.observableValue
import app.theme.ThemedBinding
import com.github.terrakok.cicerone.Router

abstract class CollapsingToolbarFragment<State : Any, Msg : Any, Deps>(
    @LayoutRes private val contentLayoutRes: Int,
    @LayoutRes private val headerLayoutRes: Int,
    private val appearance: ThemedBinding,
) : MviFragment<State, Msg, Deps>(),
    ThemedBinding by appearance {

    /**
     * These views are filled in by onCreateView; the `?.` and `!!` uses elsewhere show they read
     * as nullable when no view exists.
     */
    private var binding by fragmentLifecycleVar<FragmentCollapsingToolbarBinding>()
    var toolbar by fragmentLifecycleVar<Toolbar>()
        private set
    private var content by fragmentLifecycleVar<View>()
    var header by fragmentLifecycleVar<View>()
        private set

    // Rebuilds the toolbar menu whenever the list of actions changes
    var menuItems: List<MenuAction>
            by observableValue<List<MenuAction>>(emptyList()) {
                // While toolbar is null, a change is not applied to any menu.
                toolbar?.let { toolbar ->
                    toolbar.menu.clear()
                    for (menuAction in it) {
                        // Items are added with a null title; an Icon item gets only its icon and a
                        // Title item only its text.
                        toolbar.menu.add(null).apply {
                            when (menuAction) {
                                is MenuAction.Icon -> setIcon(menuAction.icon.resolveDrawable(requireContext()))
                                is MenuAction.Title -> title = menuAction.title.resolve(requireContext())
                            }
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            // Returning true reports the click as handled once the action has run.
                            setOnMenuItemClickListener {
                                menuAction.action.invoke()
                                true
                            }
                        }
                    }
                }
            }

    /**
     * The screen's enter, exit and pop animations are taken from the appearance passed to the
     * constructor.
     */
    override val transitionAnimations: TransitionAnimations = appearance.adapter

    /** The view of the content layout, while the screen has a view. */
    val contentView: View?
        get() = content

    /** Name of the RIB scope the screen hangs under; null takes the default. */
    open fun getRibScopeName(): String? = null

    /** The screen's scope hangs under the RIB scope it names, if any. */
    override fun getScopeName(): String? = getRibScopeName() ?: super.getScopeName()

    /** The Cicerone router the screen navigates with; by default the one its scope provides. */
    override val router: Router
        get() = scope.getInstance(Router::class.java)

    /** The screen's lists; none by default. */
    open fun getRecyclerViews(): List<View> = emptyList()

    /**
     * Overrides MviFragment's default with the same empty map, so this screen registers no nested
     * fragments.
     */
    override fun getNestedFragments(): Map<Class<out EffektFragment<*, *, *>>, ViewGroup> = emptyMap()

    /**
     * Each entry is either an icon or a text label, and each carries the callback run when it is
     * tapped.
     */
    sealed class MenuAction {
        abstract val action: () -> Unit

        data class Icon(val icon: Image, override val action: () -> Unit) : MenuAction()
        data class Title(val title: Text, override val action: () -> Unit) : MenuAction()
    }

    /**
     * The content is inflated against binding?.content only for its layout params; it is attached
     * by the explicit addView calls that follow.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_collapsing_toolbar, container, false)

        return FragmentCollapsingToolbarBinding.bind(view).also {
            binding = it
            content = inflater.inflate(contentLayoutRes, binding?.content, false)
            header = inflater.inflate(headerLayoutRes, it.header, false)
            it.header.addView(header)
            it.content.addView(content)

            // requireNotNull throws IllegalArgumentException with this message if the header has
            // no such Toolbar.
            toolbar = requireNotNull(header?.findViewById<Toolbar>(R.id.toolbar)) {
                "Header must has androidx.appcompat.widget.Toolbar child with id=R.id.toolbar"
            }
            it.header.setBackgroundColor(appearance.backgroundColor.resolveColor(requireContext()))
            it.content.setBackgroundColor(appearance.accentColor.resolveColor(requireContext()))

            // A clickable root consumes touches on empty areas, so they do not reach views lying
            // underneath.
            it.root.isClickable = true
            it.root.isFocusable = true
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super, while the toolbar may still be set, so the observer clears the menu.
        menuItems = emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appearance.bind(this)
        // Relies on onCreateView having set header; this throws if it has not.
        val headerView = header!!
        val initialPadding = Rect(headerView.paddingLeft, headerView.paddingTop, headerView.paddingRight, headerView.paddingBottom)
        val insetsListener = HeaderInsetsListener(fragment = this)
        ViewCompat.setOnApplyWindowInsetsListener(headerView) { v, insets -> insetsListener(v, insets, initialPadding) }
        // Asks the system to dispatch insets now, so the listener runs for the initial layout as
        // well.
        ViewCompat.requestApplyInsets(headerView)
    }
}
