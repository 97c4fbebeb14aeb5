package com.privovik.squire.ribs.profile_flow.profile.feature

import android.Manifest
import app.di.MessageView
import com.privovik.entities.Customer
import com.privovik.squire.data.network.requests.UpdateNameRequest
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import qz.e0_2
import qz.x_2
import qz.y_2
import java.util.Objects
import javax.inject.Inject

class ProfileFeature @Inject constructor(
    customerRepository: CustomerRepository,
    permissionsRequester: o7.e_2,
    errorShower: MessageView
) : m7.a_2<ProfileFeature.Wish, ProfileFeature.Effect, ProfileFeature.State, ProfileFeature.Navigation>(
    State(),
    InitialWish(),
    Actor(customerRepository, permissionsRequester, errorShower),
    Reducer(),
    Router()
) {

    // region Wishes
    sealed class Wish {
        object Load : Wish()
        object RequestStoragePermission : Wish()
        object Reset : Wish()
        object Reload : Wish()
        object Discard : Wish()
        object Close : Wish()
        object Dismiss : Wish()
        object Cancel : Wish()
        data class UpdateAvatar(val image: GalleryRepository.PickedImage) : Wish()
        data class SaveNameChanges(val firstName: String, val lastName: String) : Wish()
        data class UpdateKeyboardState(val keyboardOpen: Boolean) : Wish()
    }
    // endregion

    // region Effects
    sealed class Effect {
        object Loading : Effect()
        object Busy : Effect()
        object Closed : Effect()
        object Completed : Effect()
        object AvatarSaved : Effect()
        object StateReset : Effect()
        object PermissionGranted : Effect()
        object PermissionDenied : Effect()
        data class KeyboardIsShown(val show: Boolean) : Effect()
        data class SetCustomer(val customer: Customer) : Effect()
        data class SetFirstName(val firstName: String) : Effect()
        data class SetLastName(val lastName: String) : Effect()
        data class Error(val t: Throwable) : Effect()
    }
    // endregion

    // region State
    data class State(
        val firstName: String = "",
        val lastName: String = "",
        val customer: Customer? = null,
        val keyboardIsShown: Boolean = false
    )
    // endregion

    // region Navigation
    sealed class Navigation {
        object Exit : Navigation()
        object Stay : Navigation()
        object Back : Navigation()
        object Toast2 : Navigation()
        object OpenCamera : Navigation()
        object OpenGallery : Navigation()
        object OpenPermissions : Navigation()
    }
    // endregion

    // region Wish
    class InitialWish : () -> nu.j_2<Wish> {
        override fun invoke(): nu.j_2<Wish> = nu.j_2.t(Wish.Load)
    }
    // endregion

    // region Actor
    class Actor(
        private val customerRepository: CustomerRepository,
        private val permissionsRequester: o7.e_2,
        private val errorShower: MessageView
    ) : (State, Wish) -> nu.j_2<out Effect>, q7.c_2 {

        /**
         * The suppression covers the unchecked cast in the shared Cancel/Close/Discard branch
         * below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): nu.j_2<out Effect> = when (wish) {
            // Unlike Reload, Load also calls getPaymentCards() alongside reading the cached
            // customer.
            Wish.Load -> av.d_2(
                yu.b_2<Customer> { customerRepository.currentCustomer }.f(),
                customerRepository.getPaymentCards()
            )
                .z(pu.a_2.a())
                .w { Effect.SetCustomer(it) }

            Wish.Reload -> yu.b_2<Customer> { customerRepository.currentCustomer }
                .f()
                .z(pu.a_2.a())
                .w { Effect.SetCustomer(it) }

            is Wish.Cancel,
            is Wish.Close,
            Wish.Discard -> av.o_2.c as nu.j_2<out Effect>

            // Dismiss yields StateReset, which the Router maps to Navigation.Back.
            Wish.Dismiss -> nu.j_2.t(Effect.StateReset)

            // Reset yields Completed, which the Router maps to Navigation.Toast2.
            Wish.Reset -> nu.j_2.t(Effect.Completed)

            is Wish.UpdateAvatar -> {
                val image = wish.image
                val customer = customerRepository.currentCustomer
                var avatarUpdate: nu.p_2<*>
                // With no cached customer no request is sent; the update is built from an
                // IllegalStateException instead.
                if (customer == null) {
                    avatarUpdate = bv.e_2<Any>(tu.a_2.g_2(IllegalStateException("Customer info not found")))
                } else {
                    // openInputStream can return null, so the `!!` throws right here while the
                    // effect is being built. The whole image is read into memory, and `use` closes
                    // the stream even if reading fails.
                    val bytes = customerRepository.context.contentResolver.openInputStream(image.uri)!!
                        .use { it.readBytes() }
                    // The body spans the full array, from offset 0 to bytes.size, and is typed
                    // with the picked image's own MIME type.
                    val body = e0_2.Companion.b(bytes, x_2.f.b(image.mimeType), 0, bytes.size)
                    val builder = y_2.a_2()
                    builder.d(y_2.f)
                    // The part is always named "image" with file name "avatar.png", whatever the
                    // MIME type.
                    builder.b(y_2.c_2.c.b("image", "avatar.png", body))
                    val multipartBody = builder.c()
                    avatarUpdate = customerRepository.customerApi.updateCustomerAvatar(customer.id, multipartBody.d[0])
                    val avatar = customer.avatar
                    // The delete call is built only when the customer already has an avatar, and
                    // it uses that avatar's id.
                    if (avatar != null) {
                        // the current avatar is deleted before the new one is uploaded
                        val deleteAvatar = customerRepository.customerApi.deleteCustomerAvatar(customer.id, avatar.id)
                        Objects.requireNonNull(avatarUpdate, "next is null")
                        avatarUpdate = bv.b_2(avatarUpdate, deleteAvatar)
                    }
                }
                val scheduler = iv.a_2.b
                avatarUpdate.l()
                    .K(scheduler)
                    .q({ customerRepository.getPaymentCards() }, false, Int.MAX_VALUE)
                    .z(pu.a_2.a())
                    .w { Effect.SetCustomer(it) }
                    .f(Effect::class.java)
                    .m(nu.j_2.t(Effect.AvatarSaved))
                    .C { Effect.Error(it) }
                    .K(scheduler)
                    .z(pu.a_2.a())
            }

            is Wish.UpdateKeyboardState -> av.z_2(Effect.KeyboardIsShown(wish.keyboardOpen))

            is Wish.RequestStoragePermission -> {
                val result = permissionsRequester.a(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
                // A denial ends in PermissionDenied, which the Router maps to Navigation.Exit.
                if (result.a) {
                    nu.j_2.t(Effect.PermissionGranted)
                } else {
                    nu.j_2.t(Effect.PermissionDenied)
                }
            }

            is Wish.SaveNameChanges -> {
                val firstName = wish.firstName
                val lastName = wish.lastName

                // The id is read once; a null customer means no name request is built.
                val customerId = customerRepository.currentCustomer?.id
                val nameUpdate: nu.p_2<Customer> = if (customerId == null) {
                    bv.e_2(tu.a_2.g_2(IllegalStateException("Customer info not found")))
                } else {
                    // The customer returned by the API replaces the repository's cached
                    // currentCustomer.
                    bv.f_2(
                        customerRepository.customerApi.updateCustomerName(
                            customerId,
                            UpdateNameRequest(firstName, lastName)
                        )
                    ) { customerRepository.currentCustomer = it }
                        .c { customerRepository.currentCustomer ?: it }
                }

                nameUpdate.f { Effect.SetCustomer(it) }
                    .f(tu.a_2.b_2(Effect::class.java))
                    .l()
                    .E(Effect.Loading)
                    .E(Effect.SetFirstName(firstName))
                    .E(Effect.SetLastName(lastName))
                    .C { Effect.Error(it) }
                    .K(iv.a_2.b)
                    .z(pu.a_2.a())
            }
        }
    }
    // endregion

    // region Reducer
    class Reducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect) = when (effect) {
            // These effects leave state untouched and matter only to the Router.
            Effect.Busy,
            is Effect.PermissionGranted,
            is Effect.PermissionDenied,
            is Effect.Completed,
            is Effect.Closed,
            Effect.AvatarSaved -> state
            // copy() with no arguments returns an equal state, so names and customer are kept.
            Effect.StateReset -> state.copy()
            // Loading clears only the keyboard flag; the names and customer stay as they were.
            Effect.Loading -> state.copy(
                keyboardIsShown = false
            )
            is Effect.KeyboardIsShown -> state.copy(
                keyboardIsShown = effect.show
            )
            is Effect.SetCustomer -> {
                val customer = effect.customer
                // Null names on the customer become empty strings, so State's name fields are
                // never null.
                state.copy(
                    firstName = customer.firstName ?: "",
                    lastName = customer.lastName ?: "",
                    customer = customer
                )
            }
            is Effect.SetFirstName -> state.copy(
                firstName = effect.firstName
            )
            is Effect.SetLastName -> state.copy(
                lastName = effect.lastName
            )
            is Effect.Error -> state
        }
    }
    // endregion

    // region Router
    class Router : (Wish, Effect, State) -> Navigation? {
        /**
         * Navigation depends only on the effect; wish and state are ignored. Effects not listed
         * here, such as Loading or SetFirstName, produce no navigation.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): Navigation? = when (effect) {
            is Effect.Closed -> Navigation.OpenCamera
            is Effect.PermissionGranted -> Navigation.OpenGallery
            is Effect.PermissionDenied -> Navigation.Exit
            is Effect.Completed -> Navigation.Toast2
            is Effect.AvatarSaved -> Navigation.OpenPermissions
            is Effect.Busy -> Navigation.Stay
            is Effect.StateReset -> Navigation.Back
            is Effect.SetCustomer -> null
            is Effect.Error -> null
            else -> null
        }
    }
    // endregion
}
