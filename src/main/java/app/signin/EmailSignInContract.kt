/*
 * Declares the contract of an email sign-in Rib: the construction parameters, the dependency
 * interface and the message types it exchanges. The Interactor dependency exposes a source of
 * Intent values and a consumer of Outcome values, so one object both feeds user intents in and
 * receives results back.
 */
package app.signin

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import app.setup.ScopeProvider
import com.privovik.entities.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailRouter

interface EmailSignInContract : Rib {

  /**
   * Configuration of the email sign in form to show to the user.
   */
  class Params(
      @JvmField val viewFactory: EmailSignInView.ViewFactory = EmailSignInViewImpl.DismissHandler(),
      @JvmField val configuration: TransitionHandler<AuthEmailRouter.Configuration>? = null,
  )

  /**
   * Inputs to the Interactor
   */
  interface Interactor : ScopeProvider {
    val states: ObservableSource<Intent>
    val outcomes: Consumer<Outcome>
  }

  /**
   * User interaction
   */
  sealed class Intent {
    /**
     * Every field is nullable and defaults to null, so ProceedSendCode() with no arguments is
     * valid and any consumer must handle absent values.
     */
    data class ProceedSendCode(val firstName: String? = null,
                          val lastName: String? = null,
                          val phone: String? = null,
                          val email: String? = null) : Intent()
  }

  /**
   * Loading and Dismissed are singletons carrying no data, while the data-class outcomes compare
   * equal by their fields.
   */
  sealed class Outcome {
    data class CustomerStateLoaded(val apptByConfirmationResponse: ApptByConfirmationResponse): Outcome()
    data class DidAuthorized(val token: String, val customer: Customer): Outcome()
    object Loading : Outcome()
    object Dismissed : Outcome()
  }
}
