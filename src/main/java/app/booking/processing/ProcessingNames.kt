package app.booking.processing

import android.os.Parcelable
import com.privovik.common.event.Event

/** The event's content the first time it is read, then null (see [Event.getContentIfNotHandled]). */
val <T : Parcelable> Event<T>.contentIfNotHandled: T?
    get() = getContentIfNotHandled()
