package com.privovik.alerts

import android.os.Parcel
import android.os.Parcelable
import com.privovik.alerts.data.Alert
import com.privovik.alerts.data.AlertType
import com.privovik.resources.Text
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Contract of the alert banner shown over every screen: screens emit [Input]s into the shared
 * [AlertEvent]; the shower turns each into a [Request.Show] and lists the alerts until their
 * countdown ends.
 */
object AlertShower {

  /** How long an alert stays when its sender gives no duration. */
  const val DEFAULT_DURATION_MS = 3000L

  /** The channel that screens send alerts into. */
  open class Inputs {
    val flow: MutableSharedFlow<Input> = MutableSharedFlow(extraBufferCapacity = 16)
  }

  /** The channel instance shared by the activity scope. */
  class AlertEvent : Inputs()

  sealed class Input {
    data class Alert(
      val message: Text,
      val type: AlertType,
      val duration: Long = DEFAULT_DURATION_MS
    ) : Input()
  }

  sealed class Request {
    data class Show(val message: Text, val type: AlertType, val duration: Long) : Request()
  }

  /** Maps an incoming [Input] to the request the shower acts on. */
  fun Input.toRequest(): Request = when (this) {
    is Input.Alert -> Request.Show(message, type, duration)
  }

  data class State(val alerts: List<Alert>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeTypedList(alerts)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State =
          State(parcel.createTypedArrayList(Alert.CREATOR) ?: emptyList())

        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
      }
    }
  }

  sealed class Msg {
    data class Incoming(val request: Request) : Msg()
    data class Shown(val alert: Alert) : Msg()
    data class Remove(val alert: Alert) : Msg()
  }

  /** What the shower's effects need: the shared alert channel. */
  class Deps(val alertEvent: AlertEvent)
}
