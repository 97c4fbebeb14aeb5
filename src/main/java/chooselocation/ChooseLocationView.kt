/*
 * A screen for choosing a shop location that shows a placeholder dialog layout while its real
 * layout is inflated off the main thread, then draws each incoming ViewState into the suggestion
 * list, shop list, search bar, loader, action button and "search this area" card. User wishes
 * leave through the store relay, which this class exposes as its ObservableSource, and states come
 * in through render. The binding, the fullScreen flag and the width listener are shared between
 * render and the animation methods. Expanding sets fullScreen, fades the shadow and chains a
 * second transition once laid out; exitFullScreen reverses the outline animation and runs its own
 * follow-up transition.
 */
package chooselocation

import app.auth.actions.ActionConsumer
import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.permissions.PermissionsRequestScope
import app.shop.list.ShopListAdapter
import app.ui.dpToPx
import app.ui.whenLaidOut
import app.viewbinding.ChooseLocationBinding
import app.viewbinding.DialogBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.context
import com.privovik.common.utils.getString
import com.privovik.entities.Shop
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature
import com.privovik.squireui.buttons.OutlineButton
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.PublishRelay
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import locations.LocationAdapter
import chooselocation.toLatLng
import io.reactivex.functions.Consumer
import com.badoo.ribs.core.Node
import chooselocation.SearchScreen
import io.reactivex.ObservableSource

/**
 * Anyone subscribing to this view subscribes to store, so every Wish pushed into store reaches
 * them; by default store is a fresh PublishRelay, which holds no value for late subscribers.
 */
class ChooseLocationView(
    rootViewGroup: ViewGroup,
    private val fakeBinding: DialogBinding,
    @JvmField val store: PublishRelay<ChooseLocationFeature.Wish> = PublishRelay.create()
) : ChooseLocationContract, ObservableSource<ChooseLocationFeature.Wish> by store,
    Consumer<ChooseLocationContract.ViewState> {

    /**
     * The last pre-draw listener render added to fullShopsList; it is removed when the state has
     * exactly one shop.
     */
    private var shopClusterManager: OneShotPreDrawListener? = null
    /**
     * Stays null until the inflated layout is bound; while null, render only records the state and
     * rootView falls back to the placeholder.
     */
    @JvmField var binding: ChooseLocationBinding? = null
    /**
     * Written at the end of every render call, even when binding is still null.
     */
    @JvmField var lastViewState: ChooseLocationContract.ViewState? = null

    /** The shop list fills the screen (after the expansion animation, until exitFullScreen). */
    @JvmField var fullScreen: Boolean = false
    private val suggestionsAdapter =
        ShopListAdapter(ShopSelectedHandler(this)::invoke, ShopTappedHandler(this)::invoke)

    /**
     * Property initialisers run in order while binding is still null, so rootView here resolves to
     * the placeholder root and the 16dp width is converted with its resources.
     */
    @JvmField val shopsAdapter = LocationAdapter(
        shopSelectedCallback = ShopSelectedCallback(this),
        compact = false,
        itemWidth = dpToPx(16f, rootView.resources)
    )
    private val lazyMapView by lazy(RoundedFrameProvider(this))

    /** The suggestions list's adapter, as the view binder hands it to shopsList. */
    @JvmField
    val listAdapter: ShopListAdapter = suggestionsAdapter

    /** Set by the view binder: the first pre-draw pass of fullShopsList, which sizes its cards. */
    @JvmField
    var preDrawListener: OneShotPreDrawListener? = null

    /** The placeholder shown until the real layout is inflated. */
    @JvmField
    val placeholderBinding: DialogBinding = fakeBinding

    /**
     * Returns the inflated root once binding exists, otherwise the placeholder's rootLayout.
     */
    override val rootView: ViewGroup
        get() = binding?.root ?: fakeBinding.rootLayout

    /**
     * Zoom level applied by moveMapCamera only when a shop is given.
     */
    private val defaultZoom = 10f


    init {

        val showViewMs = System.currentTimeMillis()
        (fakeBinding.frameContainer as View).visibility = View.GONE
        // elapsedRealtime is monotonic, so the start time passed to the listener is unaffected by
        // wall-clock changes.
        val startTimeRealtime = SystemClock.elapsedRealtime()
        // AsyncLayoutInflater inflates in the background and calls the listener on the main
        // thread; the placeholder's frame container is hidden before this starts.
        AsyncLayoutInflater(rootViewGroup.context).inflate(
            R.layout.rib_choose_location,
            rootViewGroup,
            DelayedAttachListener(startTimeRealtime, this)
        )


    }

    override val newsConsumer: Consumer<ChooseLocationFeature.News> = ActionConsumer(this, 14) as Consumer<ChooseLocationFeature.News>

    /**
     * Does nothing to the views until binding exists, but still stores the state as lastViewState.
     */
    override fun render(um: ChooseLocationContract.ViewState) {
        val binding = binding

        if (binding != null) {
            binding.run {

                // Suggestions
                suggestionsAdapter.submitList(um.suggestions) {
                    // submitList diffs asynchronously, so the empty view is set both now and again
                    // once the new list is committed.
                    emptyView.visibility = if (um.isEmpty) View.VISIBLE else View.GONE
                }

                emptyView.visibility = if (um.isEmpty) View.VISIBLE else View.GONE


                loader.setLoading(um.isLoading)
                // Processing is shown while loading only if the action is checked, or whenever
                // isProcessing is set; for example isLoading true with isActionChecked false and
                // isProcessing false gives Idle.
                actionButton.setState(
                    if ((um.isLoading && um.isActionChecked) or um.isProcessing) {
                        OutlineButton.State.Processing
                    } else {
                        OutlineButton.State.Idle
                    }
                )
                actionButton.setChecked(um.isActionChecked)

                // Only the Active search state enables the search container and disables the
                // scroll transition; Idle and Query both keep scrolling on, with Query showing its
                // text and a close icon.
                if (um.isSearchVisible) {
                    setSearchVisible(binding, true)
                    if (um.searchState == ChooseLocationContract.SearchState.Idle) {
                        search.setText(getString(R.string.search))
                        search.setIcon(R.drawable.ic_search_label)
                        search.setChecked(false)
                        setScrollEnabled(binding, false)
                    } else if (um.searchState == ChooseLocationContract.SearchState.Active) {
                        search.setText(getString(R.string.search))
                        search.setIcon(R.drawable.ic_search_label)
                        search.setChecked(true)
                        setScrollEnabled(binding, true)
                    } else if (um.searchState is ChooseLocationContract.SearchState.Query) {
                        val query = (um.searchState as ChooseLocationContract.SearchState.Query).text
                        search.setText(query)
                        search.setIcon(R.drawable.ic_close_black_10)
                        search.setChecked(true)
                        setScrollEnabled(binding, false)
                    }
                } else {
                    setSearchVisible(binding, false)
                    setScrollEnabled(binding, false)
                }

                // With exactly one shop the width listener is removed and the item width set to
                // -1; any other count, including zero, adds a new one-shot listener that runs
                // MapWidthUpdater before the next draw of fullShopsList.
                if (um.shops.size == 1) {
                    shopClusterManager?.removeListener()
                    shopsAdapter.setItemWidth(-1)
                } else {
                    val ctx = binding.context()
                    shopClusterManager = OneShotPreDrawListener.add(
                        fullShopsList,
                        MapWidthUpdater(
                            fullShopsList,
                            ctx,
                            binding,
                            this@ChooseLocationView
                        )
                    )
                }


                // List
                if (um.shops != shopsAdapter.currentList) {
                    // A new list is submitted only when it differs from the current one; after the
                    // commit the list jumps to the selected shop, e.g. shops A, B, C with the
                    // selection equal to B's shopData scroll to position 1, and no match gives -1,
                    // mapped to null, so nothing scrolls.
                    shopsAdapter.submitList(um.shops) {
                        val position = um.selectedShop?.let { selected ->
                            um.shops.indexOfFirst { it.shopData == selected }.takeIf { it >= 0 }
                        }
                        if (position != null) {
                            fullShopsList.scrollToPosition(position)
                        }
                    }

                } else {
                    // With an unchanged list, scrolling happens only while the list is visible and
                    // almost fully opaque, and is smooth rather than a jump.
                    if (
                        fullShopsList.visibility == View.VISIBLE && fullShopsList.alpha > 0.99
                    ) {

                        val positionToScrollTo = um.selectedShop?.let { selected ->
                            um.shops.indexOfFirst { it.shopData == selected }.takeIf { it >= 0 }
                        }

                        val layoutManager = fullShopsList.layoutManager as LinearLayoutManager
                        val cur = layoutManager.findFirstCompletelyVisibleItemPosition()
                        // Skips the scroll when the selected shop is already the first completely
                        // visible item; when none is fully visible the position is -1 and any
                        // found target scrolls.
                        if (positionToScrollTo != null && positionToScrollTo != cur) {
                            fullShopsList.smoothScrollToPosition(positionToScrollTo)
                        }

                    }
                }

                // The card fades over 250 ms in both directions; its layout transition is cleared
                // first so it does not animate the visibility changes made here.
                when (val state = um.searchThisAreaState) {
                    is ChooseLocationContract.SearchThisAreaState.Hidden -> {
                        if (searchThisAreaCard.visibility == View.VISIBLE) {
                            searchThisAreaCard.layoutTransition = null
                            searchThisAreaCard.animate().apply {
                                alpha(0f)
                                setDuration(250)
                                // GONE is set only if the fade ends normally, since
                                // ViewPropertyAnimator skips the end action when the animation is
                                // cancelled.
                                withEndAction { searchThisAreaCard.visibility = View.GONE }
                                start()
                            }
                        }
                    }

                    is ChooseLocationContract.SearchThisAreaState.Shown -> {
                        // A card hidden by the fade keeps alpha 0, so making it visible and
                        // animating to 1 fades it back in.
                        if (searchThisAreaCard.visibility == View.GONE) {
                            searchThisAreaCard.layoutTransition = null
                            searchThisAreaCard.visibility = View.VISIBLE
                            searchThisAreaCard.animate().apply {
                                alpha(1f)
                                setDuration(250)
                                start()
                            }
                        } else {
                            // Cancelling any running fade-out also drops its GONE end action, so
                            // an already visible card stays on screen; the layout transition is
                            // then enabled so the progress/text swap below is animated.
                            searchThisAreaCard.animate().cancel()
                            searchThisAreaCard.animate().apply {
                                alpha(1f)
                                setDuration(250)
                                start()
                            }
                            searchThisAreaCard.layoutTransition = LayoutTransition()
                        }

                        // While loading, the progress replaces the text and the card cannot be
                        // tapped.
                        searchThisAreaProgress.visibility = if (state.loading) View.VISIBLE else View.GONE
                        searchThisAreaText.visibility = if (state.loading) View.GONE else View.VISIBLE
                        searchThisAreaCard.isEnabled = state.loading.not()
                    }

                }

            }
        }

        lastViewState = um

    }

    /**
     * Search screens go to searchContainer and permission requests to permissionsContainer, both
     * null before binding exists; any other child goes to rootView, which is the placeholder until
     * inflation completes.
     */
    override fun getChildContainer(child: Node<*>): ViewGroup? {
        return when (child) {
            is SearchScreen -> {
                binding?.searchContainer
            }
            is PermissionsRequestScope -> {
                binding?.permissionsContainer
            }
            else -> {
                rootView
            }
        }
    }

    override fun cleanup() {}

    /**
     * Order matters: fullScreen is set and the shadow fades before the expansion transition, and
     * the slide transition starts only after the root is laid out, with the list shown and the
     * search bar and action button made transparent first.
     */
    fun runExpansionAnimation(binding: ChooseLocationBinding) {
        fullScreen = true
        animateShadowAlpha(binding, show = false)
        binding.root.setTransition(R.id.expansionTransition)
        binding.root.transitionToEnd()
        animateMotion(binding, expanding = true)
        binding.root.whenLaidOut {

            binding.fullShopsList.alpha = 1f
            binding.actionButton.alpha = 0f
            binding.search.alpha = 0f

            transitionTo(
                binding,
                R.id.slideFullScreenShopListTransition,
                instant = false,
                onLaidOut = LocationClickAction(this)
            )

        }
    }

    /**
     * The target comes from targetLatLng, else from the shop's location, else the method returns;
     * zoom is changed to defaultZoom only when a shop is given, e.g. a LatLng with no shop keeps
     * the current zoom. With AnimationType.None the callback runs at once; LetThemExplore does
     * nothing.
     */
    private fun moveMapCamera(
        shop: Shop?,
        targetLatLng: LatLng?,
        animationType: ChooseLocationContract.AnimationType,
        onAnimateDone: () -> Unit
    ) {

        val targetZoom = if (shop != null) {
            defaultZoom
        } else null
        val moveLatLng = targetLatLng ?: shop?.location?.toLatLng() ?: return

        val update = if (targetZoom == null) {
            CameraUpdateFactory.newLatLng(moveLatLng)
        } else {
            CameraUpdateFactory.newLatLngZoom(moveLatLng, targetZoom)
        }


        when (animationType) {
            ChooseLocationContract.AnimationType.None -> onAnimateDone()
            ChooseLocationContract.AnimationType.LetThemExplore -> {}
        }

    }

    /**
     * Ignores its argument and always returns ChooseLocationResult.EMPTY.
     */
    class VoidResultAction() : ChooseLocationContract.ResultAction {
        override fun invoke(p0: Void?) = ChooseLocationResult.EMPTY
    }

    /**
     * Runs a 200 ms integer animation, forward when expanding and reversed when collapsing; its
     * values are not read, and each frame only invalidates clippedContainer's outline so the
     * outline is recomputed.
     */
    private fun animateMotion(binding: ChooseLocationBinding, expanding: Boolean) {

        ValueAnimator.ofInt(
            if (expanding) 10030 else 10300,
            if (expanding) 10300 else 10030
        ).apply {
            duration = 200
            addUpdateListener {
                this@ChooseLocationView.binding?.clippedContainer?.invalidateOutline()
            }
            addListener(ClipOutlineSetListener(binding))
            addListener(ClipOutlineResetListener(expanding, binding))
        }.start()

    }

    /**
     * Turns outline clipping on when the animation starts, in both directions.
     */
    private class ClipOutlineSetListener (private val binding: ChooseLocationBinding) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            binding.run {

                clippedContainer.clipToOutline = true

            }
        }

        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    private class ClipOutlineResetListener (val expanding: Boolean, private val binding: ChooseLocationBinding) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        /**
         * Clipping is cleared only at the end of an expansion, so after a collapse the container
         * stays clipped; a cancelled animation leaves it on as well.
         */
        override fun onAnimationEnd(animator: Animator) {
            if (expanding) {
                binding.clippedContainer.clipToOutline = false
            }
        }
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    /**
     * The search bar and its container are always shown or hidden together.
     */
    private fun setSearchVisible(
        binding: ChooseLocationBinding,
        visible: Boolean
    ) {
        binding.run {
            search.visibility = if (visible) View.VISIBLE else View.GONE
            searchContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun animateShadowAlpha(binding: ChooseLocationBinding, show: Boolean) {

        val alpha = if (show) 1f else 0f
        val animator = binding.shadow.animate().alpha(alpha)
        animator.setDuration(120)
        animator.start()
    }

    /**
     * Raised moves the depth onto shadowFrame (17dp translationZ) and flattens the action button
     * and search bar; otherwise those two get 4dp elevation and the frame returns to zero.
     */
    fun setElevations(binding: ChooseLocationBinding, raised: Boolean) {
        binding.run {
            val zero = 0f
            val normalHeight = dpToPx(4f, context().resources)
            val raisedHeight = dpToPx(17f, context().resources)

            actionButton.elevation = if (raised) zero else normalHeight
            search.elevation = if (raised) zero else normalHeight
            shadowFrame.translationZ = if (raised) raisedHeight else zero
        }
    }

    /**
     * When enabled, the container takes clicks and focus and the scroll transition is switched
     * off; a missing transition is skipped by the safe call.
     */
    private fun setScrollEnabled(binding: ChooseLocationBinding, enabled: Boolean) {

        binding.searchContainer.isClickable = enabled
        binding.searchContainer.isFocusable = enabled

        // The scroll transition is switched off while the search container is enabled
        val scrollTransition = binding.root.getTransition(R.id.scrollTransition)

        scrollTransition?.setEnable(!enabled)

    }

    /**
     * Clears fullScreen, reverses the outline animation, then animates the second exit transition
     * and runs ExpansionTransitionAction once the root is laid out.
     */
    fun exitFullScreen(binding: ChooseLocationBinding) {
        fullScreen = false

        animateMotion(binding, expanding = false)

        transitionTo(
            binding,
            R.id.exitFullScreenPart2Transition,
            false,
            ExpansionTransitionAction(binding, this)
        )

    }

    /**
     * Selects the transition, then either jumps to its end by setting progress to 1 or animates to
     * it; the optional callback is queued through whenLaidOut after the transition has started.
     */
    fun transitionTo(
        binding: ChooseLocationBinding,
        transitionId: Int,
        instant: Boolean = false,
        onLaidOut: (() -> Any?)? = null
    ) {
        binding.root.setTransition(transitionId)
        if (instant) {
            binding.root.progress = 1f
        } else {
            binding.root.transitionToEnd()
        }
        onLaidOut?.let {
            binding.root.whenLaidOut(it)
        }
    }

    companion object {
        /** The static form ExitFullScreenEndAction and ExpandCheckAction call. */
        @JvmStatic
        fun exitFullScreen(view: ChooseLocationView, binding: ChooseLocationBinding) = view.exitFullScreen(binding)


        const val INITIAL_STATE = 0
    }

}
