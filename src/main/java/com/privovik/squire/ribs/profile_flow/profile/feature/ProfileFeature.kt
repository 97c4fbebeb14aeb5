/*
 * Runs the profile screen as an MVICore feature: it loads the cached customer, renames the
 * customer, replaces the avatar through the customer API, checks the storage permission and tracks
 * whether the keyboard is open. Each Wish goes to Actor, which returns a stream of Effects.
 * Reducer folds each Effect into State, and Router turns some Effects into a Navigation value that
 * is published as news. Actor reads and overwrites customerRepository.currentCustomer as a cache
 * shared with the repository, and every Actor stream delivers its Effects on the Android main
 * thread.
 */
package com.privovik.squire.ribs.profile_flow.profile.feature

import android.Manifest
import app.di.MessageView
import com.privovik.entities.Customer
import com.privovik.squire.data.network.requests.UpdateNameRequest
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MediaType
import okhttp3.MultipartBody
import java.util.Objects
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.ribs.android.PermissionRequester
import com.badoo.ribs.core.Identifiable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.schedulers.Schedulers

/**
 * The feature starts from an empty State, uses InitialWish as its bootstrapper and passes Router
 * in the news publisher slot, so Navigation plays the role of the news type.
 */
class ProfileFeature @Inject constructor(
    customerRepository: CustomerRepository,
    permissionsRequester: PermissionRequester,
    errorShower: MessageView
) : ActorReducerFeature<ProfileFeature.Wish, ProfileFeature.Effect, ProfileFeature.State, ProfileFeature.Navigation>(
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
        @JvmField val firstName: String = "",
        @JvmField val lastName: String = "",
        @JvmField val customer: Customer? = null,
        @JvmField val keyboardIsShown: Boolean = false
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
    class InitialWish : () -> Observable<Wish> {
        /**
         * Load is emitted once when the feature is created, so the screen fills in without the
         * view sending anything.
         */
        override fun invoke(): Observable<Wish> = Observable.just(Wish.Load)
    }
    // endregion

    // region Actor
    class Actor(
        @JvmField val customerRepository: CustomerRepository,
        private val permissionsRequester: PermissionRequester,
        @JvmField
        val errorShower: MessageView
    ) : (State, Wish) -> Observable<out Effect>, Identifiable {

        /**
         * The unchecked cast is for the raw ObservableEmpty singleton used for Cancel, Close and
         * Discard below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            // The cached customer is emitted first; a null cache makes the Maybe complete empty.
            // The payment card request adds no items, so the stream only ends, or fails, when that
            // request finishes.
            Wish.Load -> Observable.concat(
                MaybeFromCallable<Customer> { customerRepository.currentCustomer }.toObservable(),
                customerRepository.getPaymentCards(false).ignoreElements().toObservable<Customer>()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map { Effect.SetCustomer(it) }

            // Unlike Load, this re-emits the cached customer without any network call.
            Wish.Reload -> MaybeFromCallable<Customer> { customerRepository.currentCustomer }
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map { Effect.SetCustomer(it) }

            is Wish.Cancel,
            is Wish.Close,
            Wish.Discard -> ObservableEmpty.INSTANCE as Observable<out Effect>

            // Reducer leaves State as it is for StateReset, so this wish only leads Router to
            // publish Back.
            Wish.Dismiss -> Observable.just(Effect.StateReset)

            // Completed changes no state; Router maps it to Toast2.
            Wish.Reset -> Observable.just(Effect.Completed)

            is Wish.UpdateAvatar -> Observable.defer {
                // defer holds off reading the cache and the file until subscription, which the
                // trailing subscribeOn(io) moves off the main thread. Anything thrown in here,
                // such as the missing input stream, becomes an Error effect through the outer
                // onErrorReturn.
                val image = wish.image
                val customer = customerRepository.currentCustomer
                // The type is Single<*> because it holds either the error Single or the API
                // Single, and may then be wrapped by the delete step.
                var avatarUpdate: Single<*>
                if (customer == null) {
                    avatarUpdate = Single.error<Any>(IllegalStateException("Customer info not found"))
                } else {
                    // openInputStream can return null, so the `!!` throws here, off the main thread,
                    // and the error becomes an Error effect. The whole image is read into memory, and `use` closes
                    // the stream even if reading fails.
                    val bytes = customerRepository.context.contentResolver.openInputStream(image.uri)!!
                        .use { it.readBytes() }
                    // The body covers the whole array from offset 0. An unparsable mimeType gives
                    // a null media type, so the part is sent without a content type.
                    val body = bytes.toRequestBody(image.mimeType.toMediaTypeOrNull(), 0, bytes.size)
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    // The form field is always "image" with file name "avatar.png", whatever the
                    // picked image's real type.
                    builder.addPart(MultipartBody.Part.createFormData("image", "avatar.png", body))
                    val multipartBody = builder.build()
                    // The builder holds exactly one part, so parts[0] is the image part built
                    // above.
                    avatarUpdate = customerRepository.customerApi.updateCustomerAvatar(customer.id, multipartBody.parts[0])
                    val avatar = customer.avatar
                    if (avatar != null) {
                        // the current avatar is deleted before the new one is uploaded
                        val deleteAvatar = customerRepository.customerApi.deleteCustomerAvatar(customer.id, avatar.id)
                        Objects.requireNonNull(avatarUpdate, "next is null")
                        // The delete Completable is subscribed first and the upload only after it
                        // completes. A failed delete ends the chain with that error, so nothing is
                        // uploaded.
                        avatarUpdate = SingleDelayWithCompletable(avatarUpdate, deleteAvatar)
                    }
                }
                val scheduler = Schedulers.io()
                // On success the Effects arrive as SetCustomer, after the payment card refresh
                // completes, and then AvatarSaved, which Router maps to OpenPermissions. On any
                // error a single Error effect ends the stream and AvatarSaved is not sent.
                avatarUpdate.toObservable()
                    .subscribeOn(scheduler)
                    // The customer the upload returns replaces the cached one (as the name update's does), so the next
                    // photo deletes this one.
                    .doOnNext { customerRepository.currentCustomer = it as Customer }
                    .flatMap({ customerRepository.getPaymentCards(false).ignoreElements().andThen(Observable.just(it as Customer)) }, false, Int.MAX_VALUE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { Effect.SetCustomer(it) }
                    .cast(Effect::class.java)
                    .concatWith(Observable.just(Effect.AvatarSaved))
                    .onErrorReturn { Effect.Error(it) }
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
            }.subscribeOn(Schedulers.io()).onErrorReturn { Effect.Error(it) }.observeOn(AndroidSchedulers.mainThread())

            is Wish.UpdateKeyboardState -> ObservableJust(Effect.KeyboardIsShown(wish.keyboardOpen))

            is Wish.RequestStoragePermission -> {
                // The Actor passes itself as the Identifiable requester. The result is read at
                // once, so the Effect reflects the permission state at the time of the wish.
                val result = permissionsRequester.checkPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
                // A grant leads Router to OpenGallery, and a refusal leads it to Exit.
                if (result.allGranted) {
                    Observable.just(Effect.PermissionGranted)
                } else {
                    Observable.just(Effect.PermissionDenied)
                }
            }

            is Wish.SaveNameChanges -> {
                val firstName = wish.firstName
                val lastName = wish.lastName

                // With no cached customer the update fails with IllegalStateException and ends as
                // an Error effect.
                val customerId = customerRepository.currentCustomer?.id
                val nameUpdate: Single<Customer> = if (customerId == null) {
                    Single.error(IllegalStateException("Customer info not found"))
                } else {
                    (
                        customerRepository.customerApi.updateCustomerName(
                            customerId,
                            UpdateNameRequest(firstName, lastName)
                        )
                    ).doOnSuccess { customerRepository.currentCustomer = it }
                        .map { customerRepository.currentCustomer ?: it }
                }

                // Each startWith puts its item ahead of the ones already there, so the order is
                // SetLastName, SetFirstName, Loading, then SetCustomer. The typed names therefore
                // show before the server answers, and Loading hides the keyboard. On failure the
                // typed names stay in State, because Error leaves State unchanged.
                nameUpdate.map { Effect.SetCustomer(it) }
                    .cast(Effect::class.java)
                    .toObservable()
                    .startWith(Effect.Loading)
                    .startWith(Effect.SetFirstName(firstName))
                    .startWith(Effect.SetLastName(lastName))
                    .onErrorReturn { Effect.Error(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
    // endregion

    // region Reducer
    class Reducer : (State, Effect) -> State {
        /**
         * Returning the same State for an Effect means only Router reacts to it.
         */
        override fun invoke(state: State, effect: Effect) = when (effect) {
            Effect.Busy,
            is Effect.PermissionGranted,
            is Effect.PermissionDenied,
            is Effect.Completed,
            is Effect.Closed,
            Effect.AvatarSaved -> state
            // copy() with no arguments has the same values, so StateReset leaves State unchanged.
            Effect.StateReset -> state.copy()
            Effect.Loading -> state.copy(
                keyboardIsShown = false
            )
            is Effect.KeyboardIsShown -> state.copy(
                keyboardIsShown = effect.show
            )
            is Effect.SetCustomer -> {
                // Null names from the server become empty strings, so the name fields always hold
                // a String.
                val customer = effect.customer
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
         * Only the Effects listed before SetCustomer produce navigation. SetCustomer, Error,
         * Loading, KeyboardIsShown, SetFirstName and SetLastName all return null, so nothing is
         * published for them.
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
