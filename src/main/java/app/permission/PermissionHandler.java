/*
 * Contract for tracking consent: report the current Datadog TrackingConsent, handle a consent
 * callback, and reset.
 */
package app.permission;

import com.datadog.android.privacy.TrackingConsent;
import com.datadog.android.privacy.TrackingConsentProviderCallback;

public interface PermissionHandler {

  TrackingConsent getStatus();

  void handle(TrackingConsentProviderCallback callback);

  void reset();
}
