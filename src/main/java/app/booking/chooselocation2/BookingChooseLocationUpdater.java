/*
 * Reducer steps for the choose-location screen. Each step takes the current
 * BookingChooseLocationState and returns an Upd that pairs the next state with a set of effect
 * providers. initial builds the first state from deps, and applyFilter swaps the filter and starts
 * a reload. handleBack chooses between collapsing search, clearing the search term and leaving the
 * screen. Every state change goes through the eleven-argument copy, so argument positions must
 * match the state's field order in each call.
 */
package app.booking.chooselocation2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationState;

import app.navigation.Back;
import app.navigation.NavigateBackEffect;
import app.navigation.ScreenNavigationEffects;
import app.state.ReducerProvider;
import app.state.Upd;
import app.squire.mapper.ModelMappers;

import java.util.Set;

public final class BookingChooseLocationUpdater {
   public static final BookingChooseLocationUpdater INSTANCE = new BookingChooseLocationUpdater();

   public final Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> applyFilter(
         BookingChooseLocationState state, LocationFilter filter) {
      // Sets loading to true, clears the selected shop and collapses search, keeping the other
      // fields. The new filter is then both cached and used to filter locations.
      BookingChooseLocationState newState = state.copy(true, state.getNearbyLocationLoading(), state.getError(), state.getShops(),
            state.getShouldOpenSearchOnShopsResult(), null, false, filter, state.getBrandShopsCount(), state.getPermissionRequestState(), state.isFlagship());
      Set effects = SetsKt.setOf(new ReducerProvider[]{new UpdateCachedLocationFilter(filter), new FilterLocations(filter)});
      return new Upd<>(newState, effects);
   }

   public final Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> collapseSearch(
         BookingChooseLocationState state) {
      // When search is expanded, it is collapsed and a NavigateBackEffect is issued using the
      // router from deps. Otherwise the state is returned unchanged with no effects.
      return state.getSearchIsExpanded()
            ? ModelMappers.newStateWithEffect(state.copy(state.getLoading(), state.getNearbyLocationLoading(), state.getError(), state.getShops(),
            state.getShouldOpenSearchOnShopsResult(), state.getSelectedShop(), false, state.getLocationFilter(), state.getBrandShopsCount(), state.getPermissionRequestState(), state.isFlagship()), new NavigateBackEffect<>(DepsGFieldGetterForBlock.INSTANCE))
            : ModelMappers.newState(state, SetsKt.emptySet());
   }

   // Collapses the search first, then clears an active search filter, and only then navigates on.
   public final Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> handleBack(
         BookingChooseLocationState state) {
      Upd update;
      if (state.getSearchIsExpanded()) {
         update = collapseSearch(state);
      } else {
         LocationFilter filter = state.getLocationFilter();
         // A non-null search term is cleared through applyFilter, keeping the coordinates and the
         // nearby flag. For example, a filter with a term and coordinates becomes one with the
         // same coordinates and no term, and the shops reload. With no term, the screen navigates
         // Back through the router.
         update = filter.getSearch() != null ? applyFilter(state, filter.copy(null, filter.getCoordinates(), filter.isNearBy()))
               : ModelMappers.newStateWithEffect(state.copy(state.getLoading(), state.getNearbyLocationLoading(), state.getError(),
               state.getShops(), state.getShouldOpenSearchOnShopsResult(), state.getSelectedShop(), false, state.getLocationFilter(), state.getBrandShopsCount(), state.getPermissionRequestState(), state.isFlagship()),
               new ScreenNavigationEffects<>(Back.INSTANCE, false,
                     DepsGFieldGetterForCheck.INSTANCE));
      }
      return update;
   }

   public final Upd<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps> initial(
         BookingChooseLocationDeps deps) {
      // The number of cached shops in the repository, stored as brandShopsCount.
      int count = deps.getShopsRepository().cache.getCount();
      boolean showSearch = deps.getArgs().getOpenSearchLocation();
      // The first state starts loading, with no error, empty shops, no selection, the default
      // filter and the Idle permission state. shouldOpenSearchOnShopsResult comes from the
      // openSearchLocation argument.
      BookingChooseLocationState state = new BookingChooseLocationState(true, false, null, CollectionsKt.emptyList(), showSearch, null,
            false, new LocationFilter(), count, BookingChooseLocationState.PermissionRequestState.Idle.INSTANCE, false);
      // The bootstrap and input-subscription effects are issued together with the first state.
      Set effects = SetsKt.setOf(new ReducerProvider[]{BootstrapEffects.INSTANCE, SubscribeToInputs.INSTANCE});
      return new Upd<>(state, effects);
   }
}
