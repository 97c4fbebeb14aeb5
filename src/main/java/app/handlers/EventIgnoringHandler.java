/*
 * Singleton function that casts its argument to ProfileEditContract.ProfileEditOutput and throws
 * on null or any other type before returning null.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import profileedit.ProfileEditContract;

public final class EventIgnoringHandler implements Function1 {

  public static final EventIgnoringHandler INSTANCE = new EventIgnoringHandler();

  // Every event is accepted and mapped to nothing.
  @Override
  public Object invoke(Object o) {
    Intrinsics.checkNotNullParameter((ProfileEditContract.ProfileEditOutput) o, "event");
    return null;
  }
}
