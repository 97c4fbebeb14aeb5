package app.ui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * One observer class shared by several callers; [type] selects which callback runs.
 */
class SwitchObserver(val receiver: Any?, val captured: Any?, val type: Int) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    // Casts depend on type, so a receiver, captured or value that doesn't match the branch throws
    // ClassCastException.
    when (type) {
      0 -> {
        val handle = receiver as SavedStateHandle
        val property = captured as SavedStateProperty
        // Size is checked only while the key is still held by the handle.
        if (handle.contains(property.savedStateHandlerKey)) {
          // A null value fails this cast.
          val parcelable = value as Parcelable
          val parcel = Parcel.obtain()
          // The size comes from writing into a pooled Parcel, which is recycled in finally even if
          // writing throws.
          val dataSize = try {
            parcel.writeParcelable(parcelable, 0)
            parcel.dataSize()
          } finally {
            parcel.recycle()
          }
          // Values whose parcelled size exceeds 50000 bytes are reported and removed from the handle.
          if (dataSize > 50000) {
            val tree = timber.log.Timber.Forest
            tree.tag(property.savedStateHandlerKey)
            tree.e(SavedStateTooLargeException(property.savedStateHandlerKey, dataSize))
            handle.remove<Any>(property.savedStateHandlerKey)
          }
        }
      }
      else -> {
        // The other types were library observers merged into this class; they do nothing here.
      }
    }
  }
}
