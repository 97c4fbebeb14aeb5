package app.signup

import android.view.ViewGroup
import com.badoo.ribs.core.view.RibView
import com.jakewharton.rxrelay2.PublishRelay
import databinding.RibSignupBinding

/**
 * The sign-up flow's view (SignupViewFactory): a frame that shows the current step (welcome, create
 * account, second step, set photo) with the phone verification and sign-in overlays on top.
 */
class ShopLocationItem(
    private val binding: RibSignupBinding,
    events: PublishRelay<Any>?,
) : RibView {

    override val androidView: ViewGroup
        get() = binding.container
}
