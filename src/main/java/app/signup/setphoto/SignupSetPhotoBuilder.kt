/*
 * Holds the view factory, which defaults to SignupSetPhotoView's provider, and an optional
 * transition handler for router configurations, which defaults to null.
 */
package app.signup.setphoto

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoRouter
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

class SignupSetPhotoBuilder(
    val viewFactory: SignupSetPhotoContract.Builder = SignupSetPhotoView.ViewFactoryProvider(),
    val configuration: TransitionHandler<SignupSetPhotoRouter.Configuration>? = null,
)
