package app.booking.chooselocation2;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Deps;

/**
 * Block run with the screen's Deps as receiver. It writes the captured filter to shopsRepository
 * and finishes without suspending.
 */
@aw.e_2(
   c = "com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Effects$UpdateCachedLocationFilter$1",
   f = "BookingChooseLocation.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateCachedLocationFilterContinuation extends aw.i_2 implements fw.q_2 {
   public Object deps;
   public final LocationFilter locationFilter;

   @Override
   public final Object invokeSuspend(Object result) {
      ep.b_2.D(result);
      ((BookingChooseLocation$Deps) this.deps).shopsRepository.setFilter(this.locationFilter);
      return uv.q_2.a;
   }

   @Override
   public Object invoke(Object scope, Object receiver, Object continuation) {
      BookingChooseLocation$Deps receiverDeps = (BookingChooseLocation$Deps) receiver;
      yv.d_2 cont = (yv.d_2) continuation;
      LocationFilter filter = this.locationFilter;
      // A new block is made on every call so that deps from one run are never seen by another. The
      // body then runs inline and returns the unit value at once.
      UpdateCachedLocationFilterContinuation block = new UpdateCachedLocationFilterContinuation(filter, cont);
      block.deps = receiverDeps;
      uv.q_2 unit = uv.q_2.a;
      ep.b_2.D(unit);
      ((BookingChooseLocation$Deps) block.deps).shopsRepository.setFilter(filter);
      return unit;
   }

   public UpdateCachedLocationFilterContinuation(LocationFilter filter, yv.d_2<? super UpdateCachedLocationFilterContinuation> continuation) {
      // 3 matches invoke's three arguments: scope, receiver and continuation.
      super(3, (yv.d_2) continuation);
      this.locationFilter = filter;
   }
}
