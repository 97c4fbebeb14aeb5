/*
 * Effect that opens an Instagram profile for a nickname. The constructor wraps an
 * OpenInstagramEffect in a reducer provider built on the main dispatcher, and getReducer hands out
 * that provider's reducer. When run, the effect asks the screen's deps for the router and a
 * profile intent, then navigates to that intent. Equality and hashing use only the nickname.
 */
package booking.barberinstagram.ui;

import android.content.Intent;

import com.github.terrakok.cicerone.Router;
import app.navigation.actions.NavigateAction;
import app.navigation.factories.CallbackAdapter;
import app.state.Builder;
import app.state.ReducerProvider;
import app.navigation.RouterExtensions;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Result;

import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.coroutines.Continuation;

public final class OpenInstagram implements ReducerProvider<BookingLorviDorInstagramInfo.Deps, BookingLorviDorInstagramInfo.Msg> {
   /**
    * Reducer provider built once per instance. It is left out of equals and hashCode, so two
    * instances with the same nickname compare equal even though each holds its own effect.
    */
   public final ReducerProvider<BookingLorviDorInstagramInfo.Deps, BookingLorviDorInstagramInfo.Msg> effect;
   public final String nickName;

   public OpenInstagram(String nickName) {
      Intrinsics.checkNotNullParameter(nickName, "nickName");
      this.nickName = nickName;
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
      // OpenInstagramEffect is created with a null continuation and acts as a template; invoke
      // makes a fresh copy of it for each run.
      this.effect = new Builder(mainDispatcher).idle(new OpenInstagram.OpenInstagramEffect(nickName, null));
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OpenInstagram)) {
         return false;
      } else {
         OpenInstagram that = (OpenInstagram)other;
         if(!Intrinsics.areEqual(this.nickName, that.nickName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public Function3<CoroutineScope, BookingLorviDorInstagramInfo.Deps, Continuation<? super Flow<? extends BookingLorviDorInstagramInfo.Msg>>, Object> getReducer() {
      return this.effect.getReducer();
   }

   @Override
   public int hashCode() {
      return this.nickName.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OpenInstagram(nickName=");
      builder.append(this.nickName);
      builder.append(')');
      return builder.toString();
   }

   @DebugMetadata(
      c = "com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo$Effects$OpenInstagram$1",
      f = "BookingLorviDorInstagramInfo.kt",
      l = {},
      m = "invokeSuspend"
   )
   public static final class OpenInstagramEffect extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      // invoke sets this on the fresh copy before invokeSuspend runs. invokeSuspend casts it to
      // the screen's Deps, so it must be assigned first, or getRouter fails on null.
      public Object deps;
      public final String nickName;

      public OpenInstagramEffect(String nickName, Continuation<? super OpenInstagramEffect> continuation) {
         super(3, (Continuation)continuation);
         this.nickName = nickName;
      }

      @Override
      public Object invoke(Object scope, Object deps, Object continuation) {
         CoroutineScope coroutineScope = (CoroutineScope)scope;
         BookingLorviDorInstagramInfo.Deps screenDeps = (BookingLorviDorInstagramInfo.Deps)deps;
         Continuation completion = (Continuation)continuation;
         // Creating a new instance per call leaves the template's deps untouched, so repeated runs
         // never share deps.
         OpenInstagramEffect effect = new OpenInstagramEffect(this.nickName, completion);
         effect.deps = screenDeps;
         Unit unit = Unit.INSTANCE;
         // invokeSuspend is called directly with Unit, so navigation finishes inside invoke before
         // Unit is returned.
         effect.invokeSuspend(unit);
         return unit;
      }

      @Override
      public final Object invokeSuspend(Object result) {
         // Rethrows if the resumed result is a failure; with the Unit that invoke passes in, this
         // check always passes.
         kotlin.ResultKt.throwOnFailure(result);
         BookingLorviDorInstagramInfo.Deps screenDeps = (BookingLorviDorInstagramInfo.Deps)this.deps;
         Router router = screenDeps.getRouter();
         Intent intent = screenDeps.getInstagramNavigator().createProfileIntent(this.nickName);
         CallbackAdapter callback = new CallbackAdapter(intent, 0);
         RouterExtensions.navigate(router, new NavigateAction(null, callback), false);
         return Unit.INSTANCE;
      }
   }
}
