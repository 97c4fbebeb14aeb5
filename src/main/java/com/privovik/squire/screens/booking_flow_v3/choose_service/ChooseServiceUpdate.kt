package com.privovik.squire.screens.booking_flow_v3.choose_service

import app.error.text.ListEmission
import app.state.Upd
import booking.chooseservice.BookingChooseServiceAction

/** An update of the choose-service step: the next state and the effects to run. */
typealias ChooseServiceUpdate<State> = Upd<State, BookingChooseServiceAction, BookingChooseService.Dependencies>

/** The services (or other content) of a load emission, under the name the choose-service update reads. */
val <T> ListEmission<T>.items: T? get() = content
