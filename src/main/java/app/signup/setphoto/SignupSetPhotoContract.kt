/*
 * Defines the signup photo view: it emits Event2 values, which has no subtypes yet, and consumes a
 * ViewModel holding one Int that defaults to 0. Builder creates it from a Void? dependency.
 */
package app.signup.setphoto
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactoryBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

interface SignupSetPhotoContract : RibView,
    ObservableSource<SignupSetPhotoContract.Event2>,
    Consumer<SignupSetPhotoContract.ViewModel> {

    sealed class Event2 {

    }

    data class ViewModel(
        val i: Int = 0
    )

    interface Builder : ViewFactoryBuilder<Void?, SignupSetPhotoContract>
}
