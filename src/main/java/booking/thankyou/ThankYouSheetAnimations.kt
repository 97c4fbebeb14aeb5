package booking.thankyou

import app.ui.awaitViewPropertyAnimation

/** Fades the sheet's content in from transparent; returns once it is fully shown. */
internal suspend fun BookingThankYouFragment.animateShow() {
    val content = contentView ?: return
    awaitViewPropertyAnimation(content.animate().alpha(1f).setDuration(SHOW_DURATION_MILLIS))
}

private const val SHOW_DURATION_MILLIS = 300L
