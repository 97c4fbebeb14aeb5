/*
 * Sets two fields on an already constructed SquireMessagingService from a Toothpick scope instead
 * of building a new instance.
 */
package com.privovik.squire.data;

import app.config.ConfigSource;

import com.privovik.squire.data.auth.AuthorizationFeature;

import toothpick.MemberInjector;
import toothpick.Scope;

/** MemberInjector for com.privovik.squire.data.SquireMessagingService */
@SuppressWarnings("all")
public final class SquireMessagingService__MemberInjector implements MemberInjector<SquireMessagingService> {

  /**
   * The fields are assigned directly, so they must stay visible to this class and remain unset
   * until inject runs.
   */
  @Override public void inject(SquireMessagingService target, Scope scope) {
    target.authorizationFeature = (AuthorizationFeature) scope.getInstance(AuthorizationFeature.class);
    target.configProvider = (ConfigSource) scope.getInstance(ConfigSource.class);
  }

}
