package booking.ui

import com.privovik.squire.data.features.common.Name

/** The name that the booking screens show for a barber: first and last name, e.g. "John Doe". */
val Name.displayName: String get() = fullName
