/*
 * Injects the TextDialogHost bound in the given Toothpick scope into the target fragment's
 * globalErrorManager field by direct assignment, so that field must not be private.
 */
package com.privovik.common.presentation.fragments;

import app.dialogs.TextDialogHost;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class EffektFragment__MemberInjector implements MemberInjector<com.privovik.common.presentation.fragments.EffektFragment> {
  @Override
  public void inject(com.privovik.common.presentation.fragments.EffektFragment target, Scope scope) {
    target.globalErrorManager = scope.getInstance(TextDialogHost.class);
  }
}
