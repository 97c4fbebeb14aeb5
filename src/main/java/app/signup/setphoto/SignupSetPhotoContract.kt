package app.signup.setphoto

interface SignupSetPhotoContract : d8.a_2,
    nu.m_2<SignupSetPhotoContract.Event2>,
    ru.e_2<SignupSetPhotoContract.ViewModel> {

    /**
     * Event2 has no subclasses, so no event value can be constructed.
     */
    sealed class Event2 {

    }

    data class ViewModel(
        val i: Int = 0
    )

    interface Builder : d8.b_2
}
