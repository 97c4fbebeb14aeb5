package onboarding.steps.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.booking.module.OnboardingView
import com.badoo.ribs.core.Node
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore

/**
 * The two-step container's view (rib_onboarding_steps): the first step's view, the second step's view under it
 * (shown on the second step only), the button and a close button. The button asks for the next step; close is
 * reported through [closes]. The steps' nodes are given the two containers in the order they ask for one.
 */
class OnboardingStepsView(
    override val androidView: ViewGroup,
    @JvmField val events: PublishRelay<OnboardingStepsStore.Wish> = PublishRelay.create(),
) : OnboardingView, ObservableSource<OnboardingStepsStore.Wish> by events, Consumer<OnboardingView.ViewModel> {

    /** A tap on close: the interactor goes back a step, or leaves the edit on the first step. */
    @JvmField
    val closes: PublishRelay<Unit> = PublishRelay.create()

    private val firstStep: ViewGroup = androidView.requireViewById(R.id.onboardingStepsFirst)
    private val secondStep: ViewGroup = androidView.requireViewById(R.id.onboardingStepsSecond)
    private val button: Button = androidView.requireViewById(R.id.onboardingStepsButton)
    private val stepOwners = mutableListOf<Node<*>>()

    init {
        button.setOnClickListener { events.accept(OnboardingStepsStore.Wish.NextStepWish) }
        androidView.requireViewById<View>(R.id.onboardingStepsClose).setOnClickListener { closes.accept(Unit) }
    }

    override fun getParentViewForChild(child: Node<*>): ViewGroup {
        if (child !in stepOwners) stepOwners.add(child)
        return if (stepOwners.indexOf(child) == 0) firstStep else secondStep
    }

    override fun accept(vm: OnboardingView.ViewModel) {
        button.visibility = if (vm.buttonVisible) View.VISIBLE else View.GONE
        button.text = vm.buttonText
        button.isEnabled = vm.buttonEnabled
        secondStep.visibility = if (vm.secondStepVisible) View.VISIBLE else View.GONE
        firstStep.isEnabled = vm.firstStep
    }

    companion object {
        fun inflate(parent: ViewGroup) = OnboardingStepsView(
            LayoutInflater.from(parent.context).inflate(R.layout.rib_onboarding_steps, parent, false) as ViewGroup
        )
    }
}
