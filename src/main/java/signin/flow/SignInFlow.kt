/*
 * Runs the sign-in flow as an MVICore actor-reducer feature. Each wish becomes one effect, the
 * reducer folds that effect into State, and the news mapper turns the wish, effect and new state
 * into an optional Navigation. The build params choose the starting state: KYC params fill in
 * customer data and pick email or phone from the mapped content, while email sign-in params set
 * only the Email choice. The bootstrapper emits nothing, so every change starts from a wish.
 * CustomerStateLoaded should come before CheckRequiredInformation, because the check reads
 * profileState and the contact fields from state.
 */
package signin.flow

import app.mapper.AppMappers.toSignInContent
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter
import io.reactivex.Observable

/**
 * A null KYC name, phone or email becomes an empty string. phoneLast4 keeps up to the last four
 * characters, so "5551234" gives "1234" and a shorter phone is kept whole. signingChoice stays
 * null when the mapped content is neither AuthEmail nor AuthPhone.
 */
open class SignInFlow(params: SignInFlowBuildParams) :
  ActorReducerFeature<SignInFlow.Wish, SignInFlow.Effect, SignInFlow.State,
    SignInFlow.Navigation>(
    when (params) {
      is SignInFlowBuildParams.KycBuildParams -> SignInFlow.State(
        customerId = params.customerId,
        firstName = params.firstName ?: "",
        lastName = params.lastName ?: "",
        phone = params.phone ?: "",
        phoneLast4 = params.phone?.takeLast(4) ?: "",
        email = params.email ?: "",
        emailObfuscated = params.email ?: "",
        signingChoice = when (params.toSignInContent()) {
          is SignInFlowRouter.Configuration.Content.AuthEmail -> SignInFlow.SigningChoice.Email
          is SignInFlowRouter.Configuration.Content.AuthPhone -> SignInFlow.SigningChoice.Phone
          else -> null
        },
        profileState = params.profileState
      )
      is SignInFlowBuildParams.EmailSignInBuildParams -> SignInFlow.State(
        signingChoice = SignInFlow.SigningChoice.Email
      )
    },
    SignInFlow.EmptyEventSource(),
    SignInFlow.WishToEffectMapper(),
    SignInFlow.EffectReducer(),
    SignInFlow.EffectToNavigationMapper()
  ) {
  enum class SigningChoice {
    Email,
    Phone
  }

  // Every field has a default, so email sign-in params can start from an empty profile with only
  // signingChoice set.
  data class State(
    val customerId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val phoneLast4: String = "",
    val email: String = "",
    val emailObfuscated: String = "",
    val signingChoice: SigningChoice? = null,
    val profileState: ApptByConfirmationResponse.ProfileState? = null
  )

  // SetUpdatedRequiredInformation is the only wish that skips Execute and maps to its own effect.
  sealed class Wish {
    object SelectEmailChoice : Wish()
    object SelectPhoneChoice : Wish()
    data class CustomerStateLoaded(val apptByConfirmationResponse: ApptByConfirmationResponse) :
      Wish()

    object CheckRequiredInformation : Wish()
    data class SetUpdatedRequiredInformation(
      val firstName: String? = null,
      val lastName: String? = null,
      val phone: String? = null,
      val email: String? = null
    ) : Wish()
  }

  // Execute wraps the original wish so the reducer and the news mapper can both branch on which
  // wish it was.
  sealed class Effect {
    data class Execute(val wish: Wish) : Effect()
    data class ProceedToSignIn(
      val lastName: String? = null,
      val phone: String? = null,
      val email: String? = null
    ) : Effect()
  }

  sealed class Navigation {
    data class ShowAuthEmail(
      val customerId: String,
      val email: String,
      val skipFirstPage: Boolean
    ) : Navigation()

    data class ShowAuthPhone(
      val customerId: String,
      val phone: String,
      val skipFirstPage: Boolean
    ) : Navigation()

    object ShowCompleteProfile : Navigation()
    data class ProceedToSignIn(
      val lastName: String? = null,
      val phone: String? = null,
      val email: String? = null
    ) : Navigation()
  }

  // This bootstrapper emits no wishes at start-up.
  class EmptyEventSource : () -> Observable<Wish> {
    override fun invoke(): Observable<Wish> = Observable.empty()
  }

  class WishToEffectMapper : (State, Wish) -> Observable<out Effect> {
    override fun invoke(state: State, wish: Wish): Observable<out Effect> {
      // Only lastName, phone and email from SetUpdatedRequiredInformation reach the
      // ProceedToSignIn effect.
      return when (wish) {
        is Wish.SelectEmailChoice,
        is Wish.SelectPhoneChoice,
        is Wish.CustomerStateLoaded,
        is Wish.CheckRequiredInformation -> {
          Observable.just(Effect.Execute(wish))
        }
        is Wish.SetUpdatedRequiredInformation -> {
          Observable.just(
            Effect.ProceedToSignIn(
              wish.lastName,
              wish.phone,
              wish.email
            )
          )
        }
      }
    }
  }

  class EffectReducer : (State, Effect) -> State {
    override fun invoke(state: State, effect: Effect): State {
      return when (effect) {
        is Effect.Execute -> when (effect.wish) {
          is Wish.SelectEmailChoice -> state.copy(signingChoice = SigningChoice.Email)
          is Wish.SelectPhoneChoice -> state.copy(signingChoice = SigningChoice.Phone)
          is Wish.CustomerStateLoaded -> {
            // The customer comes from profileState first and falls back to the appointment's
            // customer. Each field keeps its current state value when the response gives null, so
            // a partial response never clears data seeded from KYC params. profileState itself is
            // always replaced. Other Execute wishes, such as CheckRequiredInformation, leave state
            // as it is.
            val customer = effect.wish.apptByConfirmationResponse.profileState.customer
              ?: effect.wish.apptByConfirmationResponse.appointment?.customer
            val profileState = effect.wish.apptByConfirmationResponse.profileState
            state.copy(
              customerId = customer?.id ?: state.customerId,
              firstName = customer?.firstName ?: state.firstName,
              lastName = customer?.lastName ?: state.lastName,
              phone = customer?.phone ?: state.phone,
              email = customer?.email ?: state.email,
              profileState = profileState
            )
          }
          else -> state
        }
        is Effect.ProceedToSignIn -> {
          // This effect only produces navigation, so state stays as it is.
          state
        }
      }
    }
  }

  class EffectToNavigationMapper :
    (Wish, Effect, State) -> Navigation? {
    /**
     * This runs after the reducer, so state already includes the effect just applied. Both choice
     * wishes open their auth screen with skipFirstPage set to true, using the contact held in
     * state. Any other Execute wish besides CheckRequiredInformation gives no navigation. A
     * ProceedToSignIn effect passes its fields through unchanged.
     */
    override fun invoke(
      wish: Wish,
      effect: Effect,
      state: State
    ): Navigation? = when (effect) {
      is Effect.Execute -> when (effect.wish) {
        is Wish.SelectEmailChoice -> Navigation.ShowAuthEmail(
          customerId = state.customerId,
          email = state.email,
          skipFirstPage = true
        )
        is Wish.SelectPhoneChoice -> Navigation.ShowAuthPhone(
          customerId = state.customerId,
          phone = state.phone,
          skipFirstPage = true
        )
        is Wish.CheckRequiredInformation -> {
          if (state.profileState != null) {
            // Any code other than COMPLETE sends the user to complete the profile, and
            // missingFields is not consulted.
            when (state.profileState.code != ApptByConfirmationResponse.ProfileState.Code.COMPLETE) {
              true ->
                Navigation.ShowCompleteProfile
              // A field from state is sent only if missingFields lists it. For example,
              // missingFields of [PHONE] gives ProceedToSignIn(null, state.phone, null), and a
              // null missingFields gives all three as null.
              false ->
                Navigation.ProceedToSignIn(
                  lastName = when (state.profileState.missingFields?.contains(
                    ApptByConfirmationResponse.ProfileState.MissingField.LAST_NAME
                  )) {
                    true -> state.lastName
                    else -> null
                  },
                  phone = when (state.profileState.missingFields?.contains(
                    ApptByConfirmationResponse.ProfileState.MissingField.PHONE
                  )) {
                    true -> state.phone
                    else -> null
                  },
                  email = when (state.profileState.missingFields?.contains(
                    ApptByConfirmationResponse.ProfileState.MissingField.EMAIL
                  )) {
                    true -> state.email
                    else -> null
                  }
                )
            }
          } else {
            // profileState is null in this branch, so each safe call gives null, every when falls
            // to else, and all three fields are null.
            Navigation.ProceedToSignIn(
              lastName = when (state.profileState?.missingFields?.contains(
                ApptByConfirmationResponse.ProfileState.MissingField.LAST_NAME
              )) {
                true -> state.lastName
                else -> null
              },
              phone = when (state.profileState?.missingFields?.contains(
                ApptByConfirmationResponse.ProfileState.MissingField.PHONE
              )) {
                true -> state.phone
                else -> null
              },
              email = when (state.profileState?.missingFields?.contains(
                ApptByConfirmationResponse.ProfileState.MissingField.EMAIL
              )) {
                true -> state.email
                else -> null
              }
            )
          }
        }
        else -> null
      }
      is Effect.ProceedToSignIn -> Navigation.ProceedToSignIn(
        lastName = effect.lastName,
        phone = effect.phone,
        email = effect.email
      )
    }
  }
}
