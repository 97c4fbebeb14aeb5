/*
 * Toothpick member injector for MainActivity. It resolves AnalyticsService, DeepLinkHelper,
 * DeepLinksAnalytics and ConfigSource from the given scope in that order and writes each into its
 * field, with ConfigSource going to configProvider.
 */
package com.privovik.squire.android.main;

import com.privovik.squire.utils.DeepLinkHelper;
import com.privovik.squire.utils.DeepLinksAnalytics;

import analytics.tracking.AnalyticsService;

import app.config.ConfigSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  @Override public void inject(MainActivity target, Scope scope) {
    target.analyticsService = scope.getInstance(AnalyticsService.class);
    target.deepLinkHelper = scope.getInstance(DeepLinkHelper.class);
    target.deepLinksAnalytics = scope.getInstance(DeepLinksAnalytics.class);
    target.configProvider = scope.getInstance(ConfigSource.class);
  }
}
