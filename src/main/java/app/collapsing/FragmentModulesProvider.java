package app.collapsing;

import com.privovik.common.presentation.fragments.EffektFragment;

import fw.a_2;

import gw.l_2;

import toothpick.config.Module;

public final class FragmentModulesProvider extends l_2<Module[]> implements a_2<Module[]> {
  public final EffektFragment fragment;

  public FragmentModulesProvider(EffektFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Module[] invoke() {
    // Called each time, so the fragment decides the modules on every call.
    return fragment.getModules();
  }
}
