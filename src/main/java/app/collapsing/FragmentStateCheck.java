/*
 * Lambda that calls back() on the fragment's navigator only when its navigation state has a
 * previous entry, and does nothing otherwise. Either way it returns Unit.
 */
package app.collapsing;

import com.privovik.common.presentation.fragments.EffektFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentStateCheck extends Lambda implements Function0 {
  public final EffektFragment fragment;

  public FragmentStateCheck(EffektFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    EffektFragment effektFragment = fragment;
    int i = EffektFragment.COMPANION_INIT;
    if (effektFragment.getNavigationState().previous != null) {
      this.fragment.getNavigator().back();
    }
    return kotlin.Unit.INSTANCE;
  }
}
