/*
 * Wraps a Parcelable payload so it is handed out once: getContentIfNotHandled returns the content
 * on the first call and null afterwards, and sets consumed. The wrapper is itself Parcelable,
 * writing the content and then a consumed byte. EventCreator reads them back in the same order, so
 * an event that was consumed stays consumed after restoring. Equality and hashing use only the
 * content and ignore consumed.
 */
package com.privovik.common.event

import android.os.Parcel
import android.os.Parcelable

class Event<T : Parcelable>(val content: T) : Parcelable {

    var consumed = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(content, flags)
        parcel.writeByte(if (consumed) 1 else 0)
    }

    override fun describeContents(): Int = 0


    class EventCreator : Parcelable.Creator<Event<Parcelable>> {

        override fun createFromParcel(parcel: Parcel): Event<Parcelable> {
            // The !! throws if the parcel held null content. Event's class loader must be able to
            // load the content's class.
            val parcelable = parcel.readParcelable<Parcelable>(
                (Event::class.java).classLoader)!!
            val event = Event(parcelable)
            // Any nonzero byte reads as consumed, which matches the 1 or 0 that writeToParcel
            // writes.
            event.consumed = parcel.readByte() != 0.toByte()
            return event
        }

        override fun newArray(size: Int): Array<Event<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "Event(content=$content)"
    }

    companion object {
        @JvmField
        val CREATOR = EventCreator()
    }
}
