/*
 * Injects LocationSearchFragment's members from a Toothpick scope by delegating to the
 * EffektFragment injector and then setting its mapper.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mvu;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.EffektFragment__MemberInjector;
import com.privovik.squire.ribs.booking_flow.location_search.mappers.StateToUiModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Toothpick's member injector of the location search screen: the base fragment's fields, then its ui-model mapper. */
public final class LocationSearchFragment__MemberInjector implements MemberInjector<LocationSearchFragment> {
  private final MemberInjector<EffektFragment> superMemberInjector = new EffektFragment__MemberInjector();

  @Override
  public void inject(LocationSearchFragment target, Scope scope) {
    // The base fragment's members are injected first, so they are set before stateToUiModel; the
    // field is assigned directly, so it cannot be private.
    superMemberInjector.inject(target, scope);
    target.stateToUiModel = scope.getInstance(StateToUiModel.class);
  }
}
