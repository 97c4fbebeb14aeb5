package signin.flow

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams

/**
 * The sign-in flow's feature under the name the shared handlers give it: they reach its wishes through this name
 * (SignInFlowFeature.Wish is SignInFlow.Wish); the flow builds SignInFlow itself.
 */
abstract class SignInFlowFeature(params: SignInFlowBuildParams) : SignInFlow(params)
