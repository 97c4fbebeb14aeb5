/*
 * Android view of the step: inflates rib_signup_set_photo and serves as the event source by
 * handing subscriptions to a PublishRelay. It ignores view models.
 */
package app.signup.setphoto

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import io.reactivex.ObservableSource

/** The sign-up's set-photo step (rib_signup_set_photo). */
class SignupSetPhotoView(
    override val androidView: ViewGroup,
    private val events: PublishRelay<SignupSetPhotoContract.Event2> = PublishRelay.create(),
) : SignupSetPhotoContract, ObservableSource<SignupSetPhotoContract.Event2> by events {

    override fun accept(viewModel: SignupSetPhotoContract.ViewModel) {
        // The step shows no state of its own.
    }

    class ViewFactoryProvider : SignupSetPhotoContract.Builder {
        /**
         * attachToRoot is false, so the caller attaches the view. The cast throws
         * ClassCastException unless the layout's root is a ViewGroup.
         */
        override fun invoke(p: Void?): (ViewGroup) -> SignupSetPhotoContract = { parent ->
            SignupSetPhotoView(
                LayoutInflater.from(parent.context).inflate(R.layout.rib_signup_set_photo, parent, false) as ViewGroup
            )
        }
    }
}
