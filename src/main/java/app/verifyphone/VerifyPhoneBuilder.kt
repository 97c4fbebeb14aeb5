/*
 * Builds the phone-code step as a RIBs node. The builder makes an interactor from the parent's
 * dependencies, plus a view inflated for the parent it is given. The view turns taps and a
 * completed code into Event values on its relay, and renders each ViewModel it receives. The
 * interactor holds the only state, a BehaviorRelay of the code field's state. That relay is filled
 * from parent events and from the verificator's answers, and is bound to the view from start to
 * stop. Parent input stays bound from create to destroy, so it is heard while the view is stopped.
 */
package app.verifyphone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.emailverify.EmailVerifierView
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.badoo.ribs.core.view.RibView
import com.badoo.mvicore.binder.using
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.os.Bundle

/**
 * Builds the phone verification step of sign-up: the user types the code that was sent by SMS; a
 * code the verificator accepts verifies the phone. [closable] shows the close button.
 */
class VerifyPhoneBuilder(
    private val closable: Boolean,
    private val dependency: VerifyPhoneDependencies,
) : SimpleBuilder<VerifyPhoneDependencies, Node<VerifyPhoneView>>(object : Rib {}) {

    // createVerificator is called once for each build; input and output are taken from the same
    // dependency object every time.
    override fun build(buildParams: BuildParams<Nothing?>): Node<VerifyPhoneView> {
        val interactor = VerifyPhoneInteractor(
            buildParams, dependency.input, dependency.output, dependency.createVerificator()
        )
        // The view is made by this lambda from the parent ViewGroup it receives, with closable
        // taken from the builder.
        return Node(buildParams, { parent -> VerifyPhoneView.inflate(parent, closable) }, null, interactor)
    }
}

/** The step's view: title, description, code input, resend and close (rib_verify_phone). */
class VerifyPhoneView(
    override val androidView: ViewGroup,
    closable: Boolean,
    private val events: PublishRelay<Event> = PublishRelay.create(),
) : RibView, ObservableSource<VerifyPhoneView.Event> by events, Consumer<VerifyPhoneView.ViewModel> {

    /**
     * CodeEntered carries the text the field reported as complete; Resend and Close are singletons
     * with no data.
     */
    sealed class Event {
        data class CodeEntered(val code: String) : Event()
        object Resend : Event()
        object Close : Event()
    }

    data class ViewModel(
        val title: String,
        val description: String,
        val codeState: VerificationCodeTextfield.State,
    )

    /**
     * requireViewById throws if rib_verify_phone lacks the id, so a missing view fails while the
     * view is being built.
     */
    private val title: TextView = androidView.requireViewById(R.id.verifyPhoneTitle)
    private val description: TextView = androidView.requireViewById(R.id.verifyPhoneDescription)
    private val code: VerificationCodeTextfield = androidView.requireViewById(R.id.verifyPhoneCode)

    init {
        val close = androidView.requireViewById<View>(R.id.verifyPhoneClose)
        /**
         * GONE rather than INVISIBLE, so a step that can't be closed keeps no space for the
         * button.
         */
        close.visibility = if (closable) View.VISIBLE else View.GONE
        close.setOnClickListener { events.accept(Event.Close) }
        androidView.requireViewById<OutlineButton>(R.id.verifyPhoneResend).apply {
            setText(R.string.verify_phone_resend)
            setOnClickListener { events.accept(Event.Resend) }
        }
        code.setCompletionListener { events.accept(Event.CodeEntered(it)) }
    }

    /**
     * Every field is overwritten on each model, so one ViewModel always describes the whole view.
     */
    override fun accept(vm: ViewModel) {
        title.text = vm.title
        description.text = vm.description
        code.state = vm.codeState
    }

    companion object {
        /**
         * With attachToRoot false, parent only supplies layout params; the layout root must be a
         * ViewGroup or the cast throws.
         */
        fun inflate(parent: ViewGroup, closable: Boolean) = VerifyPhoneView(
            LayoutInflater.from(parent.context).inflate(R.layout.rib_verify_phone, parent, false) as ViewGroup,
            closable,
        )
    }
}

/**
 * Shows the code state (processing while a code is checked, invalid when it was refused or sending
 * it failed) and reports a verified phone, a request for a new code or closing to the parent.
 */
internal class VerifyPhoneInteractor(
    buildParams: BuildParams<*>,
    private val input: ObservableSource<VerifyPhoneEvents>,
    private val output: Consumer<VerifyPhoneOutput>,
    private val verificator: EmailVerifierView,
) : Interactor<VerifyPhoneView>(buildParams, null) {

    /**
     * The relay keeps its latest state and replays it to each new subscriber, so a view bound
     * again on start shows the current state at once; it starts Idle.
     */
    private val codeState = BehaviorRelay.createDefault(VerificationCodeTextfield.State.Idle)
    /**
     * Holds the verification subscriptions so that detaching can dispose the ones still running.
     */
    private val requests = CompositeDisposable()

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy {
            bind(input to Consumer<VerifyPhoneEvents> { onParentEvent(it) })
        }
    }

    override fun onViewCreated(view: VerifyPhoneView, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            // Each state becomes a full ViewModel; title and description are read from the
            // verificator at each emission.
            bind(codeState to view using { VerifyPhoneView.ViewModel(verificator.title, verificator.description, it) })
            bind(view to Consumer<VerifyPhoneView.Event> { onViewEvent(it) })
        }
    }

    override fun onDetach() {
        // clear disposes running checks, so their callbacks no longer reach the relay or output;
        // the composite stays usable afterwards.
        requests.clear()
        super.onDetach()
    }

    private fun onParentEvent(event: VerifyPhoneEvents) {
        when (event) {
            // Show and Dismiss both reset the field to Idle; for Failure only Invalid is shown and
            // the error is not used.
            VerifyPhoneEvents.Show, VerifyPhoneEvents.Dismiss -> codeState.accept(VerificationCodeTextfield.State.Idle)
            is VerifyPhoneEvents.Failure -> codeState.accept(VerificationCodeTextfield.State.Invalid)
            is VerifyPhoneEvents.PhoneNumberEntered -> verificator.setEmail(event.phone)
        }
    }

    private fun onViewEvent(event: VerifyPhoneView.Event) {
        when (event) {
            is VerifyPhoneView.Event.CodeEntered -> {
                // Processing is shown before the check starts, so the field reacts at once.
                codeState.accept(VerificationCodeTextfield.State.Processing)
                // The check subscribes on the io scheduler and its result arrives on the main
                // thread, where the relay and output are touched.
                requests.add(
                    verificator.verifyEmail(event.code, "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Valid is shown before the parent hears VerifyPhone; an error
                                // from the check shows Invalid and tells the parent nothing.
                                codeState.accept(VerificationCodeTextfield.State.Valid)
                                output.accept(VerifyPhoneOutput.VerifyPhone)
                            },
                            { codeState.accept(VerificationCodeTextfield.State.Invalid) },
                        )
                )
            }
            VerifyPhoneView.Event.Resend -> {
                // The field is marked Resent and the parent is asked for a new code.
                codeState.accept(VerificationCodeTextfield.State.Resent)
                output.accept(VerifyPhoneOutput.RequestCode)
            }
            VerifyPhoneView.Event.Close -> output.accept(VerifyPhoneOutput.Close)
        }
    }
}
