/*
 * Fills a BookingFlowFragment by running the EffektFragment injector first, then setting
 * parentRouter from the scope.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.EffektFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

import com.github.terrakok.cicerone.Router;

public final class BookingFlowFragment__MemberInjector implements MemberInjector<BookingFlowFragment> {
  private MemberInjector<EffektFragment> superMemberInjector = new EffektFragment__MemberInjector();

  @Override
  public void inject(BookingFlowFragment target, Scope scope) {
    // Inherited fields are filled before this class's own field.
    this.superMemberInjector.inject(target, scope);
    // The Router is looked up under the named qualifier, so an unnamed Router binding does not
    // satisfy it.
    target.parentRouter = scope.getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
  }
}
