/*
 * Declares the contract of a RIBs sign-in flow. It covers the results the flow emits, the links it
 * accepts and the dependencies a parent supplies. It also gives the defaults for the view builder
 * and the routing transitions.
 */
package app.signin2

import com.badoo.ribs.core.routing.transition.effect.Gravity
import app.setup.ScopeProvider
import com.privovik.entities.Customer
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter
import com.badoo.ribs.core.routing.transition.handler.Slider
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.badoo.ribs.core.Rib
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

interface SignInFlow : Rib {
    sealed class SignInFlowResult {
        object Dismissed : SignInFlowResult()
        /**
         * Emitted on success, carrying the session token and the signed-in customer.
         */
        data class DidSignIn(val token: String, val customer: Customer) : SignInFlowResult()
    }

    sealed class SignInFlowLink

    /**
     * The parent receives results through eventConsumer and pushes links into the flow through
     * observeStates.
     */
    interface SignInFlowDependencies : ScopeProvider {
        fun eventConsumer(): Consumer<SignInFlowResult>
        fun observeStates(): ObservableSource<SignInFlowLink>
    }



    /**
     * By default, Content configurations slide in from the left and Overlay configurations from
     * the top. Any other configuration matches neither condition.
     */
    class Customisation(
        @JvmField val viewFactory: SignInFlowView.SignInFlowViewBuilder = SignInFlowViewImpl.SignInFlowViewBuilderImpl(),
        @JvmField val configuration: TransitionHandler<SignInFlowRouter.Configuration> = TransitionHandler.Multiple(
            listOf(
                Slider(Gravity.LEFT, condition = {it.configuration is SignInFlowRouter.Configuration.Content}),
                Slider(Gravity.TOP, condition = {it.configuration is SignInFlowRouter.Configuration.Overlay}),
            )
        )
    ) {

    }
}
