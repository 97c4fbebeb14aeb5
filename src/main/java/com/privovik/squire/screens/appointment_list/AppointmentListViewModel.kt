/*
 * Hosts the appointment list in a StoreViewModel. A fresh screen starts in BLOCKING loading with
 * AppointmentListEffects, while the restore and update functions, the Deps and the
 * SavedStateHandle are passed in for the store to drive and persist.
 */
package com.privovik.squire.screens.appointment_list

import androidx.lifecycle.SavedStateHandle
import app.appointments.effects.AppointmentListEffects
import app.ui.flow.StoreViewModel
import app.update.with
import javax.inject.Inject

class AppointmentListViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        deps: AppointmentList.Deps
) : StoreViewModel<AppointmentList.State, AppointmentList.Msg, AppointmentList.Deps>(
        AppointmentList.State(AppointmentList.State.LoadingState.BLOCKING) with AppointmentListEffects,
        AppointmentList::restore,
        AppointmentList::update,
        deps,
        savedStateHandle
)
