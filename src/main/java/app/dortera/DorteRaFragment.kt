/*
 * Shows a bottom sheet that walks the user through a list of agreement prompts one at a time, with
 * a row of progress bullets and agree/skip buttons for the current prompt. renderState first
 * reconciles the prompt views, bullets and button rows with the state's prompt list, kept in
 * shownPrompts. It then draws the current prompt, either instantly or by sliding between pages
 * through animateSwitchPage, animateCrossfade, animateTranslationX and animateAlpha.
 * currentPromptIndex, currentHasPending and animationJob carry what was last drawn between
 * renders. Button taps and the close view end the sheet through dismissWithAction.
 */
package app.dortera

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.layout.ConstrainedHeight
import app.ui.awaitAnimationEnd
import app.ui.bottomsheet.BaseBottomSheetFragment2
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.ui.util.PromptViewFactory
import money.fragmentLifecycleVar
import app.viewbinding.DualImageBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.context
import com.privovik.common.utils.removeFromParent
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentDorteRaBinding
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRaViewModel
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingDorteRaArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.buttons.SecondaryButton
import kotlin.math.max
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import toothpick.config.Module

class DorteRaFragment :
    BaseBottomSheetFragment2<BookingDorteRa.State, BookingDorteRa.Msg, BookingDorteRa.Deps>(
        0, R.layout.fragment_agreement_prompts,
    ) {

    /**
     * Backing delegate for args, exposed as a Java field; args reads it by hand with the KProperty
     * kept in propertyRefs.
     */
    @JvmField val promptsArgs = FragmentArgumentProperty<BookingDorteRaArgs>()

    /** The sheet's prompts, read from the fragment's arguments (set by BookingDorteRaFactory). */
    private val args: BookingDorteRaArgs
        get() = promptsArgs.getValue(this, propertyRefs[0])

    /**
     * Bound lazily from requireView(), so it may only be read while the fragment has a view.
     */
    private val binding: FragmentDorteRaBinding by FragmentViewBindingProperty { fragment: DorteRaFragment ->
        FragmentDorteRaBinding.bind(fragment.requireView())
    }

    /**
     * Index of the prompt last drawn; null means nothing is drawn yet or the prompt list changed,
     * which forces the instant, non-animated render.
     */
    private var currentPromptIndex: Int? by fragmentLifecycleVar()
    /**
     * hasPending value of the last render; a change redraws the bullets even when the index stays
     * the same.
     */
    private var currentHasPending: Boolean? by fragmentLifecycleVar { true }
    /**
     * Running page-switch animation; on clear the lifecycle var cancels it so no animation
     * outlives its view.
     */
    private var animationJob: Job? by fragmentLifecycleVar(onClear = { it.cancel() })

    /**
     * Created on first use with no locking, so it must be first read from a single thread.
     */
    private val viewModel: BookingDorteRaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this)).get(BookingDorteRaViewModel::class.java)
    }

    /**
     * Prompts currently inflated, in child order; the view reconciliation in renderState relies on
     * child i of agreements matching shownPrompts[i].
     */
    private val shownPrompts = mutableListOf<AgreementPrompt>()

    /**
     * Adds a module built from this fragment to the base class's modules for dependency injection.
     */
    override fun getModules(): Array<Module> = arrayOf<Module>() + DorteRaArgsModule(this)

    /** The sheet shows the fragment's own layout as its content. */
    override fun createContentView(view: View, container: ViewGroup): View = view

    override fun createBehavior(): SquireBottomSheetBehavior<FrameLayout> = SquireBottomSheetBehavior(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing the sheet dismisses it with a cancel action and not with an agree or skip.
        binding.closeView.setOnClickListener {
            dismissWithAction(DorteRaSendActionCancel())
        }
    }

    override fun provideViewModel(): StoreViewModel<*, *, *> = viewModel

    override fun getChildViews(): List<View> = listOf(binding.root)

    override fun renderState(state: BookingDorteRa.State) {
        // Lists are compared by element equality, so the rebuild runs only when the prompts or
        // their order actually differ.
        if (state.prompts != shownPrompts) {
            val prompts = binding.agreements
            // Snapshot taken before any removal, so shownPrompts.indexOf(prompt) still indexes the
            // right old view below.
            val oldViews = prompts.children.toList()
            // 1. Remove prompts that are no longer present
            shownPrompts.mapIndexed { index, prompt ->
                if (!state.prompts.contains(prompt)) {
                    // Child position is taken to equal the index in shownPrompts, which holds only
                    // while the views were built from that list.
                    prompts.getChildAt(index)
                } else {
                    null
                }
            }.filterNotNull().forEach { it.removeFromParent() }

            // 2. Add new prompts
            state.prompts.forEachIndexed { index, prompt ->
                if (!shownPrompts.contains(prompt)) {
                    // New prompt views are inserted directly at their target index, shifting later
                    // children along.
                    val view = PromptViewFactory.create(layoutInflater, prompts, prompt, true)
                    prompts.addView(view, index)
                } else {
                    // Example: shown [A, B, C] and new [C, A]: B is removed first, leaving
                    // children [A, C]; C is then moved from position 1 to 0, and A already sits at
                    // 1.
                    val view = oldViews[shownPrompts.indexOf(prompt)]
                    if (prompts.indexOfChild(view) != index) {
                        prompts.removeView(view)
                        prompts.addView(view, index)
                    }
                }
            }
            // 3. Update bullets list
            val promptCount = state.prompts.size
            // Only the number of bullets is reconciled here; their images are set later when the
            // current prompt is drawn.
            val bullets = binding.checkboxes
            if (bullets.childCount != promptCount) {
                // Example: three bullets and two prompts give toRemove = 1 and removes the first
                // child; toAdd is then computed on the new count and is 0.
                val toRemove = max(0, bullets.childCount - promptCount)
                bullets.children.take(toRemove).toList().forEach { it.removeFromParent() }
                val toAdd = max(0, promptCount - bullets.childCount)
                repeat(toAdd) {
                    DualImageBinding
                        .bind(layoutInflater.inflate(R.layout.item_agreement_checkboxes, bullets, false))
                        .root
                        .let(bullets::addView)
                }
            }
            // 4. Update buttons list
            val actions = binding.actionButtons
            // The buttons are rebuilt whenever the prompt list differs, all of them at once,
            // so the child index again equals the prompt index.
            if (actions.childCount != state.prompts.size || state.prompts != shownPrompts) {
                // Every row is rebuilt, so existing click listeners and the prompts they captured
                // are discarded together.
                actions.removeAllViews()
                state.prompts.forEach { p ->
                    val c: ActionButtons =
                        when (p) {
                            is AgreementPrompt.ConsentEmail ->
                                ActionButtons(
                                    agreeButton = Text.ResText(R.string.agreement_prompts_yes_confirmation),
                                    skipButton = Text.ResText(R.string.agreement_prompts_skip_confirmation),
                                )

                            is AgreementPrompt.ConsentPhone ->
                                ActionButtons(
                                    agreeButton = Text.ResText(R.string.agreement_prompts_yes_confirmation),
                                    skipButton = Text.ResText(R.string.agreement_prompts_skip_confirmation),
                                )

                            is AgreementPrompt.CancellationPolicy ->
                                ActionButtons(
                                    agreeButton = Text.ResText(R.string.agreement_prompts_agree_confirmation),
                                )

                            is AgreementPrompt.MinimumAge ->
                                ActionButtons(
                                    agreeButton = Text.ResText(R.string.agreement_prompts_agree_confirmation),
                                )
                        }

                    // Inflated without attaching, so the row is added only after its buttons are
                    // set up.
                    val layout =
                        layoutInflater
                            .inflate(R.layout.item_agreement_prompt_buttons, actions, false)
                    // A layout without the agree or skip id fails at once with a
                    // NullPointerException that names the missing id.
                    val agree = ViewBindings.findChildViewById<PrimaryButton>(layout, R.id.agree)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + layout.resources.getResourceName(R.id.agree),
                        )
                    val skip = ViewBindings.findChildViewById<SecondaryButton>(layout, R.id.skip)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + layout.resources.getResourceName(R.id.skip),
                        )
                    // The agree label is resolved against the button's own context.
                    agree.setText(c.agreeButton.resolve(agree.context))
                    // Each listener captures its prompt p, so a tap always reports the prompt that
                    // row was built for.
                    agree.setOnClickListener {
                        val a =
                            when (p) {
                                is AgreementPrompt.MinimumAge ->
                                    DorteRaAgree(
                                        agreeMinimumAge = true,
                                    )

                                is AgreementPrompt.CancellationPolicy ->
                                    DorteRaAgree(
                                        agreeCancellationPolicy = true,
                                    )

                                is AgreementPrompt.ConsentPhone ->
                                    if (p.shop.consentPhone) {
                                        // When the shop's consentPhone flag is set, the agree
                                        // action carries no shop id; otherwise it carries
                                        // p.shop.shopId.
                                        DorteRaAgree(
                                            agreePhone = true,
                                        )
                                    } else {
                                        DorteRaAgree(
                                            agreePhone = true,
                                            shopIdConsentPhone = p.shop.shopId,
                                        )
                                    }

                                is AgreementPrompt.ConsentEmail ->
                                    if (p.shop.consentEmail) {
                                        // Same rule for email: the shop id is attached only when
                                        // the shop's consentEmail flag is false.
                                        DorteRaAgree(
                                            agreeEmail = true,
                                        )
                                    } else {
                                        DorteRaAgree(
                                            agreeEmail = true,
                                            shopIdConsentEmail = p.shop.shopId,
                                        )
                                    }
                            }
                        dismissWithAction(a)
                    }
                    // CancellationPolicy and MinimumAge rows have no skip text, so the text is
                    // null and the button is hidden below.
                    skip.setText(c.skipButton?.resolve(skip.context))
                    skip.setOnClickListener {
                        val a =
                            when (p) {
                                is AgreementPrompt.ConsentPhone ->
                                    if (p.shop.consentPhone) {
                                        // Skip carries the shop id in the opposite case to agree:
                                        // only when the shop's consent flag is already set.
                                        DorteRaSkip(
                                            skipPhone = true,
                                            shopIdConsentPhone = p.shop.shopId,
                                        )
                                    } else {
                                        DorteRaSkip(
                                            skipPhone = true,
                                        )
                                    }

                                is AgreementPrompt.ConsentEmail ->
                                    if (p.shop.consentEmail) {
                                        DorteRaSkip(
                                            skipEmail = true,
                                            shopIdConsentEmail = p.shop.shopId,
                                        )
                                    } else {
                                        DorteRaSkip(
                                            skipEmail = true,
                                        )
                                    }

                                else -> null
                            }
                        // Prompts without a skip action yield null, so a tap on their hidden
                        // button does nothing.
                        if (a != null) {
                            dismissWithAction(a)
                        }
                    }
                    skip.visibility = if (c.skipButton != null) View.VISIBLE else View.GONE
                    // The row layout's root must be a LinearLayout, or the cast throws a
                    // ClassCastException.
                    actions.addView(layout as LinearLayout)
                }
            }
            // Updated only after every view step, because steps 1 and 2 read the previous list.
            shownPrompts.apply {
                clear()
                addAll(state.prompts)
            }
            // 5. Force the current prompt to be rendered again
            currentPromptIndex = null
        }

        // Drawing runs on the first render after a rebuild, when the index moves, or when
        // hasPending flips.
        val i = currentPromptIndex
        val newI = state.index
        if (i == null || i != state.index || currentHasPending != state.hasPending) {
            val currentIndex = i

            // Example: three prompts, index 1 and hasPending true give approved, current,
            // unapproved; with hasPending false every bullet is approved.
            val bullets =
                state.count.indices.map { promptIndex ->
                    Image.ResImage(R.drawable.ic_prompts_approved)
                        .takeIf { !state.hasPending } ?: when {
                        promptIndex < newI -> // Approved
                            Image.ResImage(R.drawable.ic_prompts_approved)

                        promptIndex == newI -> // Current
                            Image.ResImage(R.drawable.ic_prompts_current)

                        else -> // Unapproved
                            Image.ResImage(R.drawable.ic_prompts_unapproved)
                    }
                }

            // state.index must lie within state.prompts, or this throws.
            val prompt = state.prompts[newI]
            val title =
                when (prompt) {
                    is AgreementPrompt.ConsentEmail ->
                        Text.ResText(
                            R.string.agreement_prompts_title_keep_in_touch,
                            listOf(prompt.shop.name),
                        )
                    is AgreementPrompt.ConsentPhone ->
                        Text.ResText(
                            R.string.agreement_prompts_title_keep_in_touch,
                            listOf(prompt.shop.name),
                        )
                    is AgreementPrompt.CancellationPolicy ->
                        Text.ResText(R.string.agreement_prompts_title_cancellation_policy)
                    is AgreementPrompt.MinimumAge ->
                        Text.ResText(
                            R.string.agreement_prompts_title_minimum_age,
                            listOf(prompt.minimumAge),
                        )
                }.resolve(binding.context)
            // Animation is used only when a previous index exists and still points at a child;
            // after a rebuild currentPromptIndex is null, so the else branch draws instantly.
            if (currentIndex != null && currentIndex >= 0 && currentIndex < binding.agreements.childCount) {
                val lastJob = animationJob
                animationJob =
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        // Waits for the previous switch to stop before changing the title and
                        // bullets, so two animations never move the same pages.
                        lastJob?.cancelAndJoin()
                        binding.title.text = title
                        with(binding.checkboxes) {
                            for (idx in 0..<childCount) {
                                DualImageBinding
                                    .bind(getChildAt(idx))
                                    .firstImageView
                                    .setImageDrawable(bullets[idx].resolveDrawable(context))
                            }
                        }
                        // The text pages animate in a child coroutine while the button rows
                        // animate in the job itself, so both slide together.
                        launch { animateSwitchPage(this, binding.agreements, currentIndex, newI) }
                        animateSwitchPage(this, binding.actionButtons, currentIndex, newI)
                    }
                // Reported as soon as the animation is launched, not when it ends.
                sendAction(BookingDorteRa.Msg.PromptShown)
            } else {
                // Stops any switch in progress so it can't overwrite the instant layout below.
                animationJob?.cancel()

                // Render title
                binding.title.text = title

                // Render text
                binding.agreements.children.forEachIndexed { idx, view ->
                    view.visibility = if (idx == newI) View.VISIBLE else View.GONE
                    // Alpha is reset as well as visibility, so later crossfades start from a known
                    // 0 or 1.
                    view.alpha = if (idx == newI) 1f else 0f
                }

                // Render bullets
                with(binding.checkboxes) {
                    if (childCount > 0) {
                        for (idx in 0..<childCount) {
                            DualImageBinding
                                .bind(getChildAt(idx))
                                .apply {
                                    // The instant path shows only the first image of each bullet;
                                    // the animated path changes just that image.
                                    firstImageView.visibility = View.VISIBLE
                                    secondImageView.visibility = View.GONE
                                    firstImageView.setImageDrawable(bullets[idx].resolveDrawable(this.context))
                                }
                        }
                    }
                }

                // Render buttons
                binding.actionButtons.children.forEachIndexed { idx, view ->
                    view.visibility = if (idx == newI) View.VISIBLE else View.GONE
                    view.alpha = if (idx == newI) 1f else 0f
                }

                sendAction(BookingDorteRa.Msg.PromptShown)
            }
            // Saved after drawing so the next render can tell whether the index or hasPending
            // changed.
            currentPromptIndex = state.index
            currentHasPending = state.hasPending
        }

        // Checked on every render, so the sheet is dismissed with the copy action whenever the
        // state asks for it.
        if (state.sendCopy) {
            dismissWithAction(DorteRaSendActionCopy(this))
        }
    }

    override fun setupBehavior(
        behavior: SquireBottomSheetBehavior<FrameLayout>,
        container: ViewGroup,
    ) {
        super.setupBehavior(behavior, container)
        // The sheet's height follows the constrained-height appearance.
        behavior.setBottomSheetAppearance(ConstrainedHeight.INSTANCE)
    }

    /**
     * Animates alpha from the view's current value to targetAlpha and suspends until the animator
     * ends; startDelay postpones the start.
     */
    private suspend fun animateAlpha(
        view: View,
        targetAlpha: Float,
        duration: Long = 150,
        delay: Long,
    ): ObjectAnimator =
        ObjectAnimator.ofFloat(view, "alpha", targetAlpha).apply {
            this.duration = duration
            this.startDelay = delay
            // The listener receives the view being faded.
            addListener(ShowOnStartListener(view))
            start()
            awaitAnimationEnd()
        }

    /**
     * Runs the slide and the fade at the same time and returns when both are done; from is the
     * target translationX and to is the target alpha.
     */
    private suspend fun animateCrossfade(
        scope: CoroutineScope,
        view: View,
        from: Float,
        to: Float,
    ) {
        val translation = scope.async { animateTranslationX(view, from) }
        val alpha = scope.async { animateAlpha(view, to, delay = 0) }
        translation.await()
        alpha.await()
    }

    /**
     * Animates translationX from its current value to targetTranslation and suspends until the
     * animator ends.
     */
    private suspend fun animateTranslationX(
        view: View,
        targetTranslation: Float,
        duration: Long = 150,
    ): ObjectAnimator =
        ObjectAnimator.ofFloat(view, "translationX", targetTranslation).apply {
            this.duration = duration
            // The listener receives the target and the view.
            addListener(HideOnEndListener(targetTranslation, view))
            start()
            awaitAnimationEnd()
        }

    /**
     * Slides the child at from out and the child at to in, each crossfaded, in the direction of
     * travel.
     */
    private suspend fun animateSwitchPage(
        scope: CoroutineScope,
        view: FrameLayout,
        from: Int,
        to: Int,
    ) {
        // Same index: nothing moves.
        if (from == to) return
        // Example: width 1000, from 0, to 1: child 0 slides to -1000 and fades to 0, while child 1
        // starts at +1000, slides to 0 and fades to 1; going back reverses the signs.
        val entry = scope.async {
            animateCrossfade(
                this,
                view.getChildAt(from),
                -Math.copySign(view.width.toFloat(), (to - from).toFloat()),
                0f,
            )
        }

        view.getChildAt(to).apply {
            // The incoming page is placed one width off-screen on the side it enters from before
            // its animation starts.
            translationX = Math.copySign(view.width.toFloat(), (to - from).toFloat())
            val secondAnimation = scope.async { animateCrossfade(this, this@apply, 0f, 1f) }

            // Both halves are awaited, so the caller resumes only after the old page has left and
            // the new page has arrived.
            entry.await()
            secondAnimation.await()
        }
    }

    /**
     * Holds the property reference passed to promptsArgs.getValue when args is read.
     */
    companion object {
        /** The args property, under which the args are stored in the fragment's arguments. */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(DorteRaFragment::args)
    }
}
