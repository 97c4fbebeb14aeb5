/*
 * Suspend block that writes a LocationFilter to the shops repository of the deps it runs with.
 * invoke creates a copy carrying the caller's continuation, binds the deps and performs the save
 * at once, returning Unit without suspending. invokeSuspend runs the same save from the stored
 * deps when the block is resumed.
 */
package app.booking.chooselocation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

@DebugMetadata(
   c = "com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Effects$UpdateCachedLocationFilter$1",
   f = "BookingChooseLocation.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateCachedLocationFilterContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   // Set by invoke on the fresh copy; it stays null on the template instance.
   public Object deps;
   public final LocationFilter locationFilter;

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed result before the save runs.
      ResultKt.throwOnFailure(result);
      ((BookingChooseLocationDeps) this.deps).getShopsRepository().saveFilter(this.locationFilter);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object scope, Object receiver, Object continuation) {
      BookingChooseLocationDeps receiverDeps = (BookingChooseLocationDeps) receiver;
      Continuation cont = (Continuation) continuation;
      LocationFilter filter = this.locationFilter;
      UpdateCachedLocationFilterContinuation block = new UpdateCachedLocationFilterContinuation(filter, cont);
      block.deps = receiverDeps;
      Unit unit = Unit.INSTANCE;
      // Unit is never a failure, so this check always passes.
      ResultKt.throwOnFailure(unit);
      ((BookingChooseLocationDeps) block.deps).getShopsRepository().saveFilter(filter);
      return unit;
   }

   public UpdateCachedLocationFilterContinuation(LocationFilter filter, Continuation<? super UpdateCachedLocationFilterContinuation> continuation) {
      // Arity 3 matches the scope, deps and continuation arguments that invoke takes.
      super(3, (Continuation) continuation);
      this.locationFilter = filter;
   }
}
