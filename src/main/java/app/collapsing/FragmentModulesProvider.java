/*
 * Lambda that calls the held fragment's getModules only when invoked, so a Function0<Module[]>
 * consumer such as ScopeViewModel.openScope can fetch modules lazily.
 */
package app.collapsing;

import com.privovik.common.presentation.fragments.EffektFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import toothpick.config.Module;

public final class FragmentModulesProvider extends Lambda<Module[]> implements Function0<Module[]> {
  public final EffektFragment fragment;

  public FragmentModulesProvider(EffektFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Module[] invoke() {
    return fragment.getModules();
  }
}
