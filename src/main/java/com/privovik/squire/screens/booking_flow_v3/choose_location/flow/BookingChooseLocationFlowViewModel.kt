/*
 * Runs the choose-location step of the booking flow as a store whose single reducer takes outputs
 * from three places: each render, the child location search, and the permissions listener. Every
 * branch returns the state unchanged and only picks the effect. Child search results and
 * selections go up through NotifyParent. A Reset from the child emits a screen navigation effect
 * built from the location permission type, and a finished permission outcome goes back down to the
 * child as a search mode.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow

import androidx.lifecycle.SavedStateHandle
import app.booking.chooselocation.GetDepsA
import app.booking.chooselocation.GetDepsB
import app.booking.chooselocation.GetDepsD
import app.booking.chooselocation.GetDepsE
import app.booking.chooselocation.NotifyParent
import app.booking.chooselocation.SendChildInputEffect
import app.booking.chooselocation2.ChooseLocationListener
import app.booking.chooselocation2.LocationSearchEffect
import app.booking.chooselocation2.LocationSearchMode
import app.booking.mappers.SendToolbarInputEffect
import app.booking.mappers.UpdateCurrentScreenEffect
import com.privovik.mvu.v2.DepsEffect
import app.navigation.RequestEffect
import app.navigation.ScreenNavigationEffects
import app.navigation.factories.CallbackAdapter2
import app.navigation.factories.ConfirmationLambdas
import app.permissions3.PermissionType
import app.state.newState
import app.state.newStateWithEffect
import app.ui.flow.StoreViewModel
import com.privovik.SquireMOTW.R
import com.privovik.features.permissions.Permissions
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import ui.booking.BookingStep
import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ui.booking.BookingStepFlow

/**
 * The store gets an initial state with a navigation effect, a function that returns the given
 * state with no effects, the reducer, the deps and the saved state handle. Implementing both
 * listeners routes their callbacks into that same reducer.
 */
class BookingChooseLocationFlowViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	deps: BookingChooseLocationFlow.Deps
) :
	StoreViewModel<BookingChooseLocationFlow.State, BookingChooseLocationFlow.Output, BookingChooseLocationFlow.Deps>(
		newStateWithEffect(
			BookingChooseLocationFlow.State(),
			ScreenNavigationEffects(
				RequestEffect(request = ConfirmationLambdas.FRAGMENT_FACTORY as Creator<FragmentFactory, Fragment>),
				true, GetDepsB.INSTANCE as (BookingChooseLocationFlow.Deps) -> Any?
			)

		),
		{ state -> newState(state, emptySet()) },
		{ output, state ->
			when (output) {
				is BookingChooseLocationFlow.Output.Empty -> newState(
					state,
					setOf(
						SendToolbarInputEffect(
							BookingFlow.ToolbarInput.Title(
								Text.ResText(
									R.string.choose_location
								)
							), GetDepsD.INSTANCE as (BookingChooseLocationFlow.Deps) -> BookingFlow.BookingState
						),

						UpdateCurrentScreenEffect(
							BookingStep.ChooseLocation,
							GetDepsE.INSTANCE as (BookingChooseLocationFlow.Deps) -> BookingStepFlow
						)
					)
				)
				is BookingChooseLocationFlow.Output.ChooseLocationOutput -> {
					// This when yields the reducer's value, so it must cover every
					// LocationSearchEffect subtype, and a new subtype needs a branch here.
					when (val chooseLocationOutput = output.output) {
						is LocationSearchEffect.LocationsFilteredChanged -> newStateWithEffect(
							state, NotifyParent(
								BookingChooseLocationFlow.Event2.LocationsFilteredChanged(
									chooseLocationOutput.locationFilter,
									chooseLocationOutput.locations
								)
							)
						)
						is LocationSearchEffect.LocationSelected -> {
							newStateWithEffect(
								state, NotifyParent(
									BookingChooseLocationFlow.Event2.LocationSelected(
										chooseLocationOutput.shop
									)
								)
							)
						}
						is LocationSearchEffect.Reset -> {

							// Unlike the initial navigation effect, this one passes false as the
							// flag and GetDepsA as the third argument, with a request built from a
							// one-element LOCATION permission array and 0.
							newStateWithEffect(
								state, ScreenNavigationEffects(
									RequestEffect(
										request = CallbackAdapter2(
											arrayOf(PermissionType.LOCATION), 0
										) as Creator<FragmentFactory, Fragment>
									), false, GetDepsA.INSTANCE as (BookingChooseLocationFlow.Deps) -> Any?
								)
							)

						}
						is LocationSearchEffect.Clear -> {
							newStateWithEffect(
								state, NotifyParent(
									BookingChooseLocationFlow.Event2.Empty
								)
							)
						}
					}
				}
				is BookingChooseLocationFlow.Output.PermissionsOutput -> {
					val permissionsManagerOutput = output.output
					// Finish is the only Permissions.Outcome case handled here, and its contents
					// are not read. It becomes a child input that switches the search to the
					// nearby-further mode.
					newStateWithEffect(
						state, when (permissionsManagerOutput) {
							is Permissions.Outcome.Finish -> SendChildInputEffect(
								LocationSearchMode.LocationSearchModeNearbyFurther
							)
						}
					)
				}
			}
		}, deps, savedStateHandle
	), ChooseLocationListener, Permissions.PermissionsListener {

	override fun render() {
		super.render()
		// Empty is dispatched on every render, so the toolbar title and the current booking step
		// are sent again each time render runs.
		dispatch(BookingChooseLocationFlow.Output.Empty)
	}

	override fun onOutcome(output: Permissions.Outcome) {
		dispatch(BookingChooseLocationFlow.Output.PermissionsOutput(output))
	}


	// The child search calls this as ChooseLocationListener. Wrapping the effect into an Output
	// makes the inner call resolve to the store's dispatch, not back to this overload.
	override fun dispatch(output: LocationSearchEffect) {
		dispatch(BookingChooseLocationFlow.Output.ChooseLocationOutput(output))
	}

}
