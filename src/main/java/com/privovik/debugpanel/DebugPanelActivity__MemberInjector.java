/*
 * Toothpick member injector that sets DebugPanelActivity's pagesProvider to the ActivityFilter
 * instance resolved from the given scope.
 */
package com.privovik.debugpanel;

import app.activity.ActivityFilter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugPanelActivity__MemberInjector implements MemberInjector<DebugPanelActivity> {
  @Override public void inject(DebugPanelActivity target, Scope scope) {
    target.pagesProvider = scope.getInstance(ActivityFilter.class);
  }
}
