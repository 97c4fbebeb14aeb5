/*
 * Hosts the booking processing store: the view model starts from a fresh State with
 * SubscribeToInputsEffect, and hands BookingProcessing's restore and update, the injected Deps and
 * the SavedStateHandle to StoreViewModel.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import androidx.lifecycle.SavedStateHandle

import app.booking.processing.SubscribeToInputsEffect

import javax.inject.Inject

import app.state.withEffect

import app.ui.flow.StoreViewModel

class BookingProcessingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingProcessing.Deps
) : StoreViewModel<BookingProcessing.State, BookingProcessing.Msg, BookingProcessing.Deps>(
    withEffect(
        BookingProcessing.State(),
        SubscribeToInputsEffect
    ),
    BookingProcessing::restore,
    BookingProcessing::update,
    deps,
    savedStateHandle)
