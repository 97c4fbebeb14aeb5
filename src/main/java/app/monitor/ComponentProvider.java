/*
 * Extends a Datadog TrackingStrategy with a factory method returning ua.d_2.
 */
package app.monitor;

import com.datadog.android.rum.tracking.TrackingStrategy;

public interface ComponentProvider extends TrackingStrategy {

    ua.d_2 createComponent();
}
