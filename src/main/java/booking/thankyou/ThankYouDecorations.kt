package booking.thankyou

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.privovik.SquireMOTW.R
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import booking.spacing.BookingDecoration

/**
 * A background drawn behind a run of list items (the thank-you sheet's cards).
 */
sealed class BackgroundDecoration : BookingDecoration {

    /** How far the background reaches: over the whole item, or only its content. */
    enum class Mode { FILL, CONTENT }

    /** One colour with rounded corners; cornerRadius is a dimen resource id. */
    data class Solid(
        val color: Color,
        @DimenRes val cornerRadius: Int,
        val fillingMode: Mode = Mode.FILL,
    ) : BackgroundDecoration()
}

/** How a payment row shows the payment's status. */
sealed class PaymentStatusStyle {

    /** A small coloured badge with a text; cornerRadius is a dimen resource id. */
    data class Badge(
        val text: Text,
        val color: Color,
        @DimenRes val cornerRadius: Int,
    ) : PaymentStatusStyle()
}

/** The secondary label colour that the thank-you rows use for their texts. */
fun Text.colored(): Text = Text.ColoredText(Color.ThemeColor(R.attr.squireColorSecondaryLabel), this)

/** A plain string in the rows' secondary label colour. */
fun String.coloredText(): Text = Text.PlainText(this).colored()

/** The badge for a payment status; a scheduled payment shows none. */
fun Appointment.PaymentStatus.toStatusBadge(): PaymentStatusStyle? = when (this) {
    Appointment.PaymentStatus.Reserved,
    Appointment.PaymentStatus.Authorized,
    Appointment.PaymentStatus.Paid -> PaymentStatusStyle.Badge(
        Text.ResText(R.string.payment_status_paid),
        Color.ThemeColor(R.attr.squireColorSuccess),
        R.dimen.grid_0_5
    )
    Appointment.PaymentStatus.Failed -> PaymentStatusStyle.Badge(
        Text.ResText(R.string.payment_status_failed),
        Color.ThemeColor(R.attr.squireColorError),
        R.dimen.grid_0_5
    )
    Appointment.PaymentStatus.Refunded -> PaymentStatusStyle.Badge(
        Text.ResText(R.string.payment_status_refunded),
        Color.ThemeColor(R.attr.squireColorSystemGray1),
        R.dimen.grid_0_5
    )
    Appointment.PaymentStatus.Scheduled -> null
}

/** Each list's inner rows take their inflater from the parent view's context. */
object BlockTextParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

object DecoratedParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

object LeftRightTextsParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

object TitleParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
