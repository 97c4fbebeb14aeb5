package app.signin2

import anchors.AnchorSide
import app.setup.ScopeProvider
import com.privovik.entities.Customer
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter
import constraints.AnchorConstraint
import constraints.AnchorConstraintList
import contract.BaseContract
import reactive.Observable
import relay.Relay

interface SignInFlow : BaseContract {
    /**
     * Sign-in ends either dismissed or with a token and the customer who signed in.
     */
    sealed class SignInFlowResult {
        object Dismissed : SignInFlowResult()
        data class DidSignIn(val token: String, val customer: Customer) : SignInFlowResult()
    }

    sealed class SignInFlowLink

    interface SignInFlowDependencies : ScopeProvider {
        fun eventConsumer(): Relay<SignInFlowResult>
        fun observeStates(): Observable<SignInFlowLink>
    }



    class SignInFlowBuilder(
        val viewFactory: SignInFlowView.SignInFlowViewBuilder = SignInFlowViewImpl.SignInFlowViewBuilderImpl(),
        val configuration: AnchorConstraintList<SignInFlowRouter.Configuration> = AnchorConstraintList.Fixed(
            listOf(
                AnchorConstraint(AnchorSide.LEFT, type = {it.configuration is SignInFlowRouter.Configuration.Content}),
                AnchorConstraint(AnchorSide.TOP, type = {it.configuration is SignInFlowRouter.Configuration.Overlay}),
            )
        )
    ) {

    }
}
