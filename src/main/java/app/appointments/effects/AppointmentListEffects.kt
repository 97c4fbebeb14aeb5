/*
 * Turns the appointment list screen's effect into a reducer: the single effect asks
 * deps.appointmentsRepository for appointments and wraps the result in Msg.LoadAppointmentsResult,
 * and getReducer exposes the reducer built by Builder.
 */
package app.appointments.effects

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.appointment_list.AppointmentList.Deps
import com.privovik.squire.screens.appointment_list.AppointmentList.Msg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

class AppointmentListEffects private constructor() : ReducerProvider<Deps, Msg> {

  private val effects = Builder().single<Deps, Msg> { deps ->
    Msg.LoadAppointmentsResult(deps.appointmentsRepository.getAppointments())
  }

  override fun getReducer(): Function3<CoroutineScope, Deps, Continuation<in Flow<out Msg>>, Any?> =
    effects.reducer

  /**
   * The companion forwards getReducer to its own instance, which is a separate object from
   * instance.
   */
  companion object : ReducerProvider<Deps, Msg> by AppointmentListEffects() {
    val instance = AppointmentListEffects()
  }
}
