package app.collapsing;

import androidx.fragment.app.Fragment;

import fw.a_2;

import gw.h_2;

public final class ChildFragmentManagerGetter extends h_2 implements a_2 {
  public ChildFragmentManagerGetter(Object receiver) {
    super(0, receiver, Fragment.class, "getChildFragmentManager", "getChildFragmentManager()Landroidx/fragment/app/FragmentManager;", 0);
  }

  @Override
  public Object invoke() {
    // Read on every call; throws if the fragment is not attached yet.
    return ((Fragment) receiver).getChildFragmentManager();
  }
}
