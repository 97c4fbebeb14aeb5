/*
 * Abstract common parent of AnalyticsDelegate and AnalyticsImpl; it adds no members to m4_2.
 */
package app.analytics3;

import vp.m4_2;

public abstract class BaseAnalytics implements m4_2 {
}
