package com.privovik.alerts.data

/** Kind of an in-app alert; it picks the alert's icon and colours. */
enum class AlertType {
  Info,
  Error,
  Success
}
