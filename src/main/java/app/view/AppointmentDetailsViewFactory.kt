package app.view

/**
 * Makes the appointment details screen's view factory: invoked with the (unused) dependency, it
 * gives the function that builds the details view inside its parent ViewGroup.
 */
interface AppointmentDetailsViewFactory : (Any?) -> Any?
