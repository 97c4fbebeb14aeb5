/*
 * Turns the choose-barber feature state into the view state: one list item per professional, a
 * separately resolved selected barber, and whether confirm is enabled. Professionals with a barber
 * id become barber items; all others become placeholders. Each item's selected flag is set after
 * the item is built, by comparing it with the state's selection.
 */
package com.privovik.squire.ribs.booking_flow.choose_barber.mapper

import android.content.res.Resources
import android.text.format.DateUtils
import lorviDor.BarberItem
import lorviDor.LorviDorViewStates.LorviDorViewState
import com.privovik.SquireMOTW.R
import com.privovik.entities.Professional
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import com.privovik.squire.ribs.booking_flow.choose_barber.Selection

class StateToViewModel @Inject constructor(private val resources: Resources) :
    (LorviDorFeature.LorviDorState) -> LorviDorViewState {

    override fun invoke(state: LorviDorFeature.LorviDorState): LorviDorViewState {

        val professionals = state.professionals
        val view = professionals.map { professional ->
            val selection = state.selection
            // A null barber or a null barber id leaves barberItem null, which selects the
            // placeholder branch, so toBarberItem only runs once both are present.
            val barberItem =
                professional.barber
                    ?.id
                    ?.let {
                        val unlocked = state.unlockedBarberIds.contains(it)
                        professional.toBarberItem(unlocked)
                    }

            val item: BarberItem
            if (barberItem == null) {
                item = BarberItem.PlaceholderItem()
                item.isSelected = selection is Selection.PlaceholderSelection
            } else {
                barberItem.isSelected =
                    selection is Selection.BarberSelection && selection.barber.id == barberItem.id
                item = barberItem
            }
            return@map item
        }
        // For example, three professionals and no selection give false; the same list with any
        // selection, placeholder included, gives true.
        val confirmEnabled = professionals.isNotEmpty() && state.selection != null

        // This match uses selectedBarber, not selection, and requires a non-null id, so two
        // missing ids never match and the !! calls in toBarberItem hold.
        val selectedProfessional =
            professionals.firstOrNull { professional ->
                professional.barber?.id != null && professional.barber?.id == state.selectedBarber?.id
            }
        val selectedBarberItem = if (selectedProfessional != null && selectedProfessional.barber != null) {
            val unlocked = state.unlockedBarberIds.contains(selectedProfessional.barber?.id)
            selectedProfessional.toBarberItem(unlocked)
        } else {
            null
        }

        return LorviDorViewState(
            isLoading = state.isLoading,
            barbers = view,
            selectedBarber = selectedBarberItem,
            confirmButtonEnabled = confirmEnabled
        )
    }


    fun Professional.toBarberItem(unlocked: Boolean): BarberItem.BarberItemContent {
        val professional = this
        val barber = professional.barber!!
        return BarberItem.BarberItemContent(
            id = barber.id!!,
            firstName = barber.firstName ?: "",
            lastName = barber.lastName ?: "",
            fullName = barber.fullName,
            shortName = barber.shortName,
            initials = barber.initials,
            photoUrl = barber.photoUrl,
            instagram = barber.instagram,
            nextAvailableText = when {
                // Order matters: a missing time wins over any precomputed text, and precomputed
                // text wins over formatting the date here.
                professional.nextAvailableTime == null -> resources.getString(R.string.available_never)
                professional.nextAvailableTimeText != null -> professional.nextAvailableTimeText
                else -> professional.nextAvailableTime?.makeNextAvailableText(
                    resources,
                    professional.barber?.timezone
                )
            } ?: "",
            locked = barber.requirePasscode == true && !unlocked,
            defaultServiceName = professional.defaultServiceName,
            instagramImages = professional.instagramImages.map { it.thumbnailUrl }
        )
    }

    private fun Date.makeNextAvailableText(resources: Resources, timezone: String?): String {
        // isToday checks against the device's current day in its default time zone, before the
        // barber's zone is applied below.
        if (DateUtils.isToday(time)) {
            return resources.getString(R.string.available_today)
        }
        // A null zone falls back to UTC, and TimeZone.getTimeZone returns GMT for an id it does
        // not recognise.
        val timeZone = TimeZone.getTimeZone(timezone ?: "UTC")
        // A fixed US English locale keeps month names in English; a March 5 date formats as "Mar
        // 05" under MMM dd.
        val locale = Locale("en", "US")
        // Format the instant in the barber's time zone
        val formattedTime = SimpleDateFormat("MMM dd", locale)
            .also { it.timeZone = timeZone }
            .format(time)
        return resources.getString(R.string.available_from, formattedTime)
    }
}
