package app.appointments.effects

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.appointment_list.AppointmentList.Deps
import com.privovik.squire.screens.appointment_list.AppointmentList.Msg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AppointmentListEffects private constructor() : ReducerProvider<Deps, Msg> {

  /**
   * The only effect: it fetches appointments from the repository and emits them as one
   * LoadAppointmentsResult.
   */
  private val effects = Builder<Deps>().single<Msg.LoadAppointmentsResult> { _, deps ->
    Msg.LoadAppointmentsResult(deps.appointmentsRepository.getAppointments())
  }

  override val reducer: suspend (CoroutineScope, Deps) -> Flow<Msg>
    get() = effects.reducer

  companion object {
    /**
     * The private constructor makes this the single shared instance.
     */
    val instance = AppointmentListEffects()
  }
}
