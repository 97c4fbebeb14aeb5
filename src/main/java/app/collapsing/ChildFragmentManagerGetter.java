/*
 * Function reference that returns the receiver Fragment's child fragment manager on each invoke.
 * The constructor passes the member's name and JVM signature to FunctionReferenceImpl for
 * reflection.
 */
package app.collapsing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChildFragmentManagerGetter extends FunctionReferenceImpl implements Function0 {
  public ChildFragmentManagerGetter(Object receiver) {
    super(0, receiver, Fragment.class, "getChildFragmentManager", "getChildFragmentManager()Landroidx/fragment/app/FragmentManager;", 0);
  }

  @Override
  public Object invoke() {
    return ((Fragment) receiver).getChildFragmentManager();
  }
}
