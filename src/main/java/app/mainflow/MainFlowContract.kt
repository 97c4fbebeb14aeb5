package app.mainflow

import android.view.ViewGroup
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.Appointment
import com.privovik.entities.Location
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The main flow RIB: home content (locations or appointments) under a header and a navigation
 * drawer. It holds the flow's dependencies, inputs and outputs, and the view's actions, modes and
 * state; [MainFlowContract2] is the view.
 */
interface MainFlowContract : Rib {

    interface MainFlowDependencies {
        fun getScope(): Scope
        fun input(): ObservableSource<MainFlowInput>
        fun output(): Consumer<MainFlowOutput>
    }

    /**
     * Built once per flow: the transition handler of the content router and the factory of the
     * view.
     */
    class MainFlowConfig @JvmOverloads constructor(
        @JvmField val configuration: TransitionHandler<MainFlowRouter.Configuration>? = null,
        @JvmField val viewBuilder: ViewFactory = MainFlowView.DefaultViewFactory()
    )

    /** Gives the function that inflates the view into its parent. */
    interface ViewFactory : (Any?) -> Any?

    sealed class MainFlowInput {
        object Reload : MainFlowInput()
        object Restart : MainFlowInput()
        object Reset : MainFlowInput()
        object Refresh : MainFlowInput()
        object CloseFlow : MainFlowInput()
        object ShowDetails : MainFlowInput()
        data class Loading(val loading: Boolean) : MainFlowInput()
        data class ToggleCard(val signedIn: Boolean, val reservationCode: String?) : MainFlowInput()
        data class OpenShop(val shop: Shop) : MainFlowInput()
        data class OpenMap(val location: Location) : MainFlowInput()
        data class ShowReviews(val shop: Shop) : MainFlowInput()
        /** Shows the loaded reservation [appointment] on the appointments card. */
        data class OpenAppointment(val appointment: ApptByConfirmationResponse) : MainFlowInput()
        data class AppointmentBooked(val appointment: Appointment) : MainFlowInput()
        data class ShowDetailsWith(val shop: Shop, val position: Int) : MainFlowInput()
        data class ShowReservation(val visible: Boolean) : MainFlowInput()
        data class ShowTitle(val title: String?) : MainFlowInput()
        /** A short link the app was opened with: the flow resolves it and opens its target. */
        data class ShortLink(val link: String) : MainFlowInput()
        data class LocationsFiltered(val locations: List<Shop>, val filter: LocationFilter?) : MainFlowInput()
    }

    sealed class MainFlowOutput {
        object ShowAuth : MainFlowOutput()
        /** The header's "Find my appointment": the appointment lookup by confirmation code. */
        object ShowLookup : MainFlowOutput()
        object ShowAccount : MainFlowOutput()
        object ShowFaq : MainFlowOutput()
        object ShowSignInPage : MainFlowOutput()
        object ShowPrivacy : MainFlowOutput()
        object ShowHome : MainFlowOutput()
        object SignOut : MainFlowOutput()
        object Loaded : MainFlowOutput()
        object Empty : MainFlowOutput()
        data class ShowLink(val url: String, val title: String) : MainFlowOutput()
        data class Failed(val throwable: Throwable) : MainFlowOutput()
        data class OpenAppointment(val appointment: Appointment) : MainFlowOutput()
        data class BookAgain(val appointment: Appointment) : MainFlowOutput()
        data class ShopLoaded(val shop: Shop?) : MainFlowOutput()
        /** A shop's row on home, at [position] in the list. */
        data class Selected(val shop: Shop, val position: Int) : MainFlowOutput()
        data class Select(val shop: Shop) : MainFlowOutput()
        data class Busy @JvmOverloads constructor(val busy: Boolean = false) : MainFlowOutput()

        /** The appointments to list; INSTANCE lists none, so the list loads them itself. */
        data class ShowAppointments(@JvmField val appointments: List<Appointment>) : MainFlowOutput() {
            companion object {
                @JvmField
                val INSTANCE = ShowAppointments(emptyList())
            }
        }
    }

    /** What the header and the drawer ask for. */
    sealed class Action {
        object Close : Action()
        /** The drawer's "Log out": the menu tracks it as [OpenLoginPage] ("sign_out"); the main flow signs out. */
        object Dismiss : OpenLoginPage()
        object NavigateHome : Action()
        object NavigateBack : Action()
        /** The drawer's "Cards": the menu tracks it as [OpenCards] ("cards"); the root opens the saved cards. */
        object NavigateSignIn : OpenCards()
        object NavigateAccount : Action()
        object NavigateFaq : Action()
        object NavigatePrivacy : Action()
        object ContactSupport : Action()
        object OpenAppointments : Action()
        open class OpenCards : Action()
        open class OpenLoginPage : Action()
        object SignUp : Action()
        object OpenSupport : Action()
        class OpenLink(@JvmField val title: String, @JvmField val url: String) : Action()
    }

    /**
     * The header's mode, in the order the view reads it: Lookup, SignUp, SignIn, then Home with the
     * drawer unlocked. Idle asks the view for nothing.
     */
    sealed class MainFlowMode(private val position: Int) {
        fun ordinal(): Int = position

        object Lookup : MainFlowMode(0)
        object SignUp : MainFlowMode(1)
        object SignIn : MainFlowMode(2)
        object Home : MainFlowMode(3)
        object Idle : MainFlowMode(4)
    }

    /**
     * The header and drawer content: [title] is the customer's name, [subtitle] the e-mail and
     * [hint] the avatar URL, each "" when unknown.
     */
    class MainFlowState(
        @JvmField val title: String,
        @JvmField val subtitle: String,
        @JvmField val hint: String,
        @JvmField val screen: Screen
    ) {
        @JvmField val name: String = title
        @JvmField val email: String = subtitle
        @JvmField val avatarUrl: String = hint
        @JvmField val mode: MainFlowMode = when (screen) {
            Screen.SignUp -> MainFlowMode.SignUp
            Screen.SignIn -> MainFlowMode.SignIn
            Screen.Menu -> MainFlowMode.Home
            Screen.Lookup -> MainFlowMode.Lookup
        }

        enum class Screen { SignUp, SignIn, Menu, Lookup }
    }
}
