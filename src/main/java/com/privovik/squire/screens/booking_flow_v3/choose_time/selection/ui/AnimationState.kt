package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

/** Where the calendar widget is in a week/month switch; the day cells are drawn for it. */
enum class AnimationState {
    /** No switch runs. */
    Idle,

    /** The outgoing calendar fades out. */
    Hiding,
}
