package com.privovik.squire.screens.booking_flow_v3.choose_service

/**
 * How the services list shows a load: BLOCKING (placeholders instead of the list, nothing to show yet),
 * NON_BLOCKING (the list stays and the flow's toolbar shows progress) or NONE (loaded).
 */
enum class LoadingMode {
    NONE,
    BLOCKING,
    NON_BLOCKING,
}
