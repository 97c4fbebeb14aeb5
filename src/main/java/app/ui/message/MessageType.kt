package app.ui.message

import com.privovik.alerts.data.AlertType

/** The kind of a message shown to the user, with the alert style it is shown in. */
enum class MessageType(val alertType: AlertType) {
    Info(AlertType.Info),
    Error(AlertType.Error),
    Success(AlertType.Success),
}
