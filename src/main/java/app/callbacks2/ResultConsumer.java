/*
 * Runs one of three side effects on each emitted value, picked by the kind passed to the
 * constructor, with target and argument holding values captured by the caller. Kind 0 stores a
 * shop's barber list in the default Realm. Kind 1 emits an AppointmentsBound event with a fixed
 * appointment list. Any other kind adds values from the emitted insets object to the padding of
 * views. The consumer keeps no state between calls.
 */
package app.callbacks2;

import android.graphics.Rect;
import android.view.View;

import app.viewbinding.AppointmentsBinding;
import appointments.BindingHolder;

import app.callbacks2.SaveBarbersTransaction;

import com.privovik.squire.data.repositories.BarberRepository;
import com.privovik.squire.data.repositories.cache.barbers.BarbersCache;
import com.privovik.squire.utils.mvu.MigrationEffektFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ResultConsumer(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         // Here target must be the BarberRepository and argument the shop id, and the emitted
         // value is the barber list.
         case 0: {
            BarberRepository repository = (BarberRepository) this.target;
            String shopId = (String) this.argument;
            List barbers = (List) value;
            Intrinsics.checkNotNullParameter(repository, "this$0");
            Intrinsics.checkNotNullParameter(shopId, "$shopId");
            BarbersCache cache = repository.barbersCache;
            Intrinsics.checkNotNullExpressionValue(barbers, "it");
            Objects.requireNonNull(cache);
            // A Realm instance is obtained for each emission and passed to h4.a_2.d on both paths:
            // with the error in the finally block when saving fails, or with null after success.
            Realm realm = Realm.getDefaultInstance();
            try {
               realm.N(new SaveBarbersTransaction(shopId, barbers));
            } catch (Throwable e) {
               // the realm is closed before the failure is passed on
               try {
                  // Rethrowing exits the consumer, so the success-path call and the log line below
                  // run only when the transaction returns normally.
                  throw e;
               } finally {
                  h4.a_2.d(realm, e);
               }
            }
            h4.a_2.d(realm, null);
            timber.log.Timber.d("Barbers for shop %s cached", shopId);
            return;
         }
         case 1: {
            BindingHolder holder = (BindingHolder) this.target;
            List appointments = (List) this.argument;
            // The emitted Unit carries no data; each emission just reports the list captured as
            // argument.
            kotlin.Unit signal = (kotlin.Unit) value;
            int marker = BindingHolder.CLASS_MARKER;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(appointments, "$appts");
            holder.events.e(new AppointmentsBinding.Event.AppointmentsBound(appointments));
            return;
         }
         default: {
            MigrationEffektFragment fragment = (MigrationEffektFragment) this.target;
            Rect initialPadding = (Rect) this.argument;
            androidx.core.view.f_2 insets = (androidx.core.view.f_2) value;
            int marker = MigrationEffektFragment.CLASS_MARKER;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
            EmptyList empty = EmptyList.INSTANCE;
            List views = kotlin.collections.CollectionsKt.C(vv.t0_2.g(kotlin.collections.CollectionsKt.I(empty, empty), null));
            for (View view : (ArrayList<View>) views) {
               // Padding is computed from initialPadding each time, not from the view's current
               // padding, so repeated emissions do not stack; for example, top 16 with insets.f()
               // of 24 gives 40 on every call, never 64.
               int top = initialPadding.top;
               int paddingTop = insets.f() + top;
               int bottom = initialPadding.bottom;
               int paddingBottom = insets.c() + bottom;
               // Left and right padding stay as they are, and only top and bottom change.
               view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), paddingBottom);
            }
            for (Iterator iterator = kotlin.collections.CollectionsKt.S(EmptyList.INSTANCE, views).iterator(); iterator.hasNext();) {
               View view = (View) iterator.next();
               int top = initialPadding.top;
               int paddingTop = insets.f() + top;
               // This pass sets only the top padding and keeps each view's current bottom padding.
               view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
            }
            for (Iterator iterator = kotlin.collections.CollectionsKt.S(EmptyList.INSTANCE, views).iterator(); iterator.hasNext();) {
               View view = (View) iterator.next();
               int bottom = initialPadding.bottom;
               int paddingBottom = insets.c() + bottom;
               // This pass sets only the bottom padding and keeps each view's current top padding.
               view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
            }
            return;
         }
      }
   }
}
