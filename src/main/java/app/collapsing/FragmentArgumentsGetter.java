/*
 * Function reference that returns the receiver Fragment's arguments Bundle, which can be null, on
 * each invoke. A receiver that is not a Fragment throws ClassCastException.
 */
package app.collapsing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentArgumentsGetter extends FunctionReferenceImpl implements Function0 {
  public FragmentArgumentsGetter(Object receiver) {
    super(0, receiver, Fragment.class, "getArguments", "getArguments()Landroid/os/Bundle;", 0);
  }

  @Override
  public Object invoke() {
    return ((Fragment) receiver).getArguments();
  }
}
