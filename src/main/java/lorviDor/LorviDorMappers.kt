package lorviDor

import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature

/** The feature's news as the parent's output: only a failure goes out. */
object EventToOutput : (LorviDorFeature.Event) -> LorviDorContract.Output? {
    override fun invoke(event: LorviDorFeature.Event): LorviDorContract.Output? = when (event) {
        is LorviDorFeature.Event.Failure -> LorviDorContract.Output.Failure(event.error)
        is LorviDorFeature.Event.BarberSelected -> null
    }
}

/** The parent's input as the feature's wishes. */
object InputToAction : (LorviDorContract.Input) -> LorviDorFeature.Wish {
    override fun invoke(input: LorviDorContract.Input): LorviDorFeature.Wish = when (input) {
        is LorviDorContract.Input.SetShop -> LorviDorFeature.Wish.SetShop(input.shopId, input.allowBookWithAnyBarber)
        is LorviDorContract.Input.SelectBarber -> LorviDorFeature.Wish.SelectBarber(input.barber)
    }
}

/** The view's events as the feature's wishes; the events that the interactor handles map to none. */
object ViewEventToAction : (LorviDorViewStates.Event) -> LorviDorFeature.Wish? {
    override fun invoke(event: LorviDorViewStates.Event): LorviDorFeature.Wish? = when (event) {
        is LorviDorViewStates.Event.AnyBarberSelected -> LorviDorFeature.Wish.AnyBarberSelected
        is LorviDorViewStates.Event.BarberSelected -> LorviDorFeature.Wish.BarberIdSelected(event.barberId)
        is LorviDorViewStates.Event.Dismissed -> LorviDorFeature.Wish.BarberInfo(event.barber)
        is LorviDorViewStates.Event.CloseAbout -> LorviDorFeature.Wish.BarberInfo(null)
        is LorviDorViewStates.Event.ShowProfile -> (event.profile as? BarberItem.BarberItemContent)?.let { LorviDorFeature.Wish.BarberIdInfo(it.id) }
        else -> null
    }
}

/** The feature's news as what the view is told: a failure closes the screen. */
object EventToViewOutput : (LorviDorFeature.Event) -> LorviDorViewStates.Output? {
    override fun invoke(event: LorviDorFeature.Event): LorviDorViewStates.Output? = when (event) {
        is LorviDorFeature.Event.Failure -> LorviDorContract.ViewStates.Closing
        is LorviDorFeature.Event.BarberSelected -> null
    }
}
