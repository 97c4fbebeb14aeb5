package app.booking.chooselocation2;

import kotlin.collections.CollectionsKt;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$State;

import destinations.ScreenDestination;
import navigation.DepsSelector;
import app.navigation.ScreenNavigationEffects;
import app.state.ReducerProvider;
import app.state.Upd;
import screens.Destinations;
import app.squire.mapper.ModelMappers;

import java.util.Set;

public final class BookingChooseLocationUpdater {
   public static final BookingChooseLocationUpdater INSTANCE = new BookingChooseLocationUpdater();

   public final Upd<BookingChooseLocation$State, LocationSearchAction, BookingChooseLocationDeps> applyFilter(
         BookingChooseLocation$State state, LocationFilter filter) {
      // Only arguments whose bit is clear in the mask replace state fields. 1822 leaves bits 0, 5,
      // 6 and 7 clear, so the leading true and the new filter are among the values applied.
      BookingChooseLocation$State newState = BookingChooseLocation$State.copy$default(state, true, false, null, null,
            false, null, false, filter, 0, null, false, 1822);
      // Both effects get the same filter. One caches it in the repository and the other filters
      // the shown locations.
      Set effects = CollectionsKt.listOf(new ReducerProvider[]{new UpdateCachedLocationFilter(filter), new FilterLocations(filter)});
      return new Upd<>(newState, effects);
   }

   public final Upd<BookingChooseLocation$State, LocationSearchAction, BookingChooseLocationDeps> collapseSearch(
         BookingChooseLocation$State state) {
      // When search is already collapsed, the state comes back unchanged and no router step is
      // added.
      return state.searchIsExpanded
            ? ModelMappers.newStateWithEffect(BookingChooseLocation$State.copy$default(state, false, false, null, null,
            false, null, false, null, 0, null, false, 1983), new DepsSelector<>(DepsGFieldGetterForBlock.INSTANCE))
            : ModelMappers.newState(state, vv.f0_2.c);
   }

   // Collapses the search first, then clears an active search filter, and only then navigates on.
   public final Upd<BookingChooseLocation$State, LocationSearchAction, BookingChooseLocationDeps> handleBack(
         BookingChooseLocation$State state) {
      Upd update;
      if (state.searchIsExpanded) {
         update = collapseSearch(state);
      } else {
         LocationFilter filter = state.locationFilter;
         // Mask 6 leaves only the filter's first field to be replaced by null. Sending the result
         // through applyFilter means the cache and the list are updated as well.
         update = filter.search != null ? applyFilter(state, LocationFilter.copy$default(filter, null, null, null, 6))
               : ModelMappers.newStateWithEffect(BookingChooseLocation$State.copy$default(state, false, false, null,
               null, false, null, true, null, 0, null, false, 1983),
               new ScreenNavigationEffects<>(new ScreenDestination(null, Destinations.DEFAULT, 1, null), false,
                     DepsGFieldGetterForCheck.INSTANCE));
      }
      return update;
   }

   public final Upd<BookingChooseLocation$State, LocationSearchAction, BookingChooseLocationDeps> initial(
         BookingChooseLocationDeps deps) {
      // The count is read from the repository cache once, when the initial state is built, and is
      // not refreshed here.
      int count = deps.getShopsRepository().cache.getCount();
      boolean showSearch = deps.getArgs().showSearch;
      BookingChooseLocation$State state = new BookingChooseLocation$State(false, false, null, null, showSearch, null,
            false, null, count, null, false, 1775, null);
      // The first update always starts these two effects, whatever the args say.
      Set effects = CollectionsKt.listOf(new ReducerProvider[]{AddToCalendarItem.INSTANCE, BarberAndServiceItem.INSTANCE});
      return new Upd<>(state, effects);
   }
}
