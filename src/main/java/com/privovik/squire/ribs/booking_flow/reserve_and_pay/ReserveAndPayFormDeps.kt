package com.privovik.squire.ribs.booking_flow.reserve_and_pay

/** The two forms of reserve-and-pay: the full contact form and the limited one (LimitedFormDeps). */
object ReserveAndPayFormDeps {

    /**
     * Makes a form's view factory, (ViewGroup) -> form view, from the keyboard-updates provider
     * (a BooleanFlowProvider).
     */
    interface Builder : (Any?) -> Any?
}
