package app.collapsing;

import androidx.fragment.app.Fragment;

import fw.a_2;

import gw.h_2;

public final class FragmentArgumentsGetter extends h_2 implements a_2 {
  public FragmentArgumentsGetter(Object receiver) {
    super(0, receiver, Fragment.class, "getArguments", "getArguments()Landroid/os/Bundle;", 0);
  }

  @Override
  public Object invoke() {
    // Returns null when the fragment has no arguments set.
    return ((Fragment) receiver).getArguments();
  }
}
