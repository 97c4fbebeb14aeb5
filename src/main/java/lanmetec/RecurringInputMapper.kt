package lanmetec

import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature

/** The screen has no parent input, so no input turns into a wish. */
object RecurringInputMapper : (LanmeTecContract.Input) -> LanmeTecFeature.Wish? {
    override fun invoke(input: LanmeTecContract.Input): LanmeTecFeature.Wish? = null
}
