package verifycode

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.emailverify.EmailVerifierView
import app.verifyphone.VerifyPhoneView
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.jakewharton.rxrelay2.BehaviorRelay
import com.privovik.entities.Phone
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.badoo.ribs.core.Interactor as RibInteractor

/** What the edit flow tells its code step: the new e-mail or phone (a code is sent to it), or "verify now". */
sealed class Event {
    data class EmailChanged(val email: String) : Event()
    data class PhoneChanged(val phone: Phone) : Event()
    object Verify : Event()
}

/** The code step's state: where the code went, the code typed so far and how checking it went. */
data class State(
    val target: String = "",
    val code: String = "",
    val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
) {
    /** The code was accepted: the change is made. */
    val verified: Boolean
        get() = codeState == VerificationCodeTextfield.State.Valid
}

/** What the code step takes from its edit flow. */
interface Steps {
    val events: ObservableSource<Event>
    val states: Consumer<State>
    val verifier: EmailVerifierView
}

/**
 * Builds the code step of an edit flow (the second step after the new e-mail or phone): the user types
 * the code sent to the new address; on Verify the verifier checks it. [closable] shows a close button.
 */
class Interactor(
    private val closable: Boolean,
    private val steps: Steps,
) : SimpleBuilder<Steps, Node<VerifyPhoneView>>(object : Rib {}) {

    override fun build(buildParams: BuildParams<Nothing?>): Node<VerifyPhoneView> =
        Node(buildParams, { parent -> VerifyPhoneView.inflate(parent, closable) }, null,
            VerifyCodeInteractor(buildParams, steps))
}

/** Sends the code when the target changes, keeps the typed code and checks it on Verify. */
internal class VerifyCodeInteractor(
    buildParams: BuildParams<*>,
    private val steps: Steps,
) : RibInteractor<VerifyPhoneView>(buildParams, null) {

    private val verifier = steps.verifier
    private val state = BehaviorRelay.createDefault(State())
    private val requests = CompositeDisposable()

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy {
            bind(steps.events to Consumer<Event> { onEvent(it) })
            bind(state to steps.states)
        }
    }

    override fun onViewCreated(view: VerifyPhoneView, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            bind(state to view using { VerifyPhoneView.ViewModel(verifier.title, verifier.description, it.codeState) })
            bind(view to Consumer<VerifyPhoneView.Event> { onViewEvent(it) })
        }
    }

    override fun onDetach() {
        requests.clear()
        super.onDetach()
    }

    private fun onEvent(event: Event) {
        when (event) {
            is Event.EmailChanged -> sendCode(event.email, VerificationCodeTextfield.State.Idle)
            is Event.PhoneChanged -> sendCode(event.phone.fullNumber, VerificationCodeTextfield.State.Idle)
            Event.Verify -> {
                val current = state.value!!
                update { it.copy(codeState = VerificationCodeTextfield.State.Processing) }
                run(verifier.verifyEmail(current.code, current.target), VerificationCodeTextfield.State.Valid)
            }
        }
    }

    private fun onViewEvent(event: VerifyPhoneView.Event) {
        when (event) {
            is VerifyPhoneView.Event.CodeEntered -> update { it.copy(code = event.code) }
            VerifyPhoneView.Event.Resend -> sendCode(state.value!!.target, VerificationCodeTextfield.State.Resent)
            VerifyPhoneView.Event.Close -> update { State(target = it.target) }
        }
    }

    private fun sendCode(target: String, sent: VerificationCodeTextfield.State) {
        verifier.setEmail(target)
        update { State(target = target) }
        run(verifier.changeEmail(target), sent)
    }

    private fun run(request: Single<*>, onSuccess: VerificationCodeTextfield.State) {
        requests.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { update { it.copy(codeState = onSuccess) } },
                    { update { it.copy(codeState = VerificationCodeTextfield.State.Invalid) } },
                )
        )
    }

    private fun update(change: (State) -> State) {
        state.accept(change(state.value!!))
    }
}
