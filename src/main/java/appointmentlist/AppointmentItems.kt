package appointmentlist

import app.error.text.TipLabel
import app.error.text.TipOrStatus
import booking.spacing.BookingDecoration
import com.privovik.resources.Text

/**
 * An appointment row of the fragment list: the barber's [initials] go to the avatar, his
 * [shortName] is the name shown, and [tipAnnotation] becomes the tip text or the status badge.
 */
fun AppointmentItem(
    id: String,
    avatarUrl: String?,
    shortName: String?,
    initials: Text?,
    shopName: Text,
    dateTime: Text,
    priceTotal: String,
    tipAnnotation: TipLabel,
    decorations: List<BookingDecoration>
): AppointmentItem = AppointmentItem(
    id,
    avatarUrl,
    (initials as? Text.PlainText)?.value,
    shortName?.let { Text.PlainText(it) },
    shopName,
    dateTime,
    priceTotal,
    when (tipAnnotation) {
        is TipLabel.Plain -> TipOrStatus.Tip(tipAnnotation.text)
        is TipLabel.Styled -> TipOrStatus.Status(tipAnnotation.style)
    },
    decorations
)
