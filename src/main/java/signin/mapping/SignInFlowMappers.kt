package signin.mapping

import app.signin2.SignInFlow as SignInFlowContract
import app.signin2.SignInFlowView
import signin.flow.SignInFlow

/**
 * The sign-in flow feature's news to the flow's result: the flow's own navigation only moves between
 * its children and never ends the flow (the children's outcomes do), so none of it becomes a result.
 */
object CreateDestroyMapper : (SignInFlow.Navigation) -> SignInFlowContract.SignInFlowResult? {
    override fun invoke(navigation: SignInFlow.Navigation): SignInFlowContract.SignInFlowResult? = null
}

/** The parent's input to the sign-in flow feature; SignInFlowLink has no cases, so nothing reaches the feature. */
object SignInStateMapper : (SignInFlowContract.SignInFlowLink) -> SignInFlow.Wish? {
    override fun invoke(link: SignInFlowContract.SignInFlowLink): SignInFlow.Wish? = null
}

/** The sign-in flow feature's state to its view's model (the container view shows no state of its own). */
object StartStopMapper : (SignInFlow.State) -> SignInFlowView.SignInFlowViewModel {
    override fun invoke(state: SignInFlow.State): SignInFlowView.SignInFlowViewModel = SignInFlowView.SignInFlowViewModel()
}
