package app.signup

import android.view.ViewGroup
import app.setup.ScopeProvider
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.badoo.ribs.core.view.ViewFactoryBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/** The sign-up flow: welcome, create account, name and phone, phone verification, photo. */
interface SignupContract : Rib {

    /** What the sign-up flow takes from its parent. */
    interface Dependencies : ScopeProvider {
        val input: ObservableSource<Event>
        val output: Consumer<Output>
    }

    /** The parent's input; the parent sends none. */
    sealed class Event

    /** How the flow ended: the user signed up (and in), or left it. */
    sealed class Output {
        object Finished : Output()
        object Canceled : Output()
    }

    /** How the flow is made: its view and its router's transitions. */
    class Params(
        @JvmField val viewFactoryProvider: ViewFactoryBuilder<Void?, ShopLocationItem> = ViewFactoryProvider(),
        @JvmField val routerConfig: TransitionHandler<SignupRouter.Configuration>? = null,
    ) {
        /** The defaults, in the form SignupBuilder calls (both arguments left out). */
        @Suppress("UNUSED_PARAMETER")
        constructor(viewFactoryProvider: Any?, routerConfig: Any?, mask: Int, marker: Any?) : this()
    }

    /** Inflates rib_signup. */
    class ViewFactoryProvider : ViewFactoryBuilder<Void?, ShopLocationItem> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p: Void?): (ViewGroup) -> ShopLocationItem =
            SignupViewFactory.INSTANCE as (ViewGroup) -> ShopLocationItem
    }
}
