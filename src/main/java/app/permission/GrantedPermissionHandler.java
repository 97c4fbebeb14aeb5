package app.permission;

import com.datadog.android.privacy.TrackingConsent;
import com.datadog.android.privacy.TrackingConsentProviderCallback;

/**
 * Always reports GRANTED; handle and reset do nothing and never invoke the callback.
 */
public final class GrantedPermissionHandler implements PermissionHandler {

  @Override
  public TrackingConsent getStatus() {
    return TrackingConsent.GRANTED;
  }

  @Override
  public void handle(TrackingConsentProviderCallback callback) {
    // Don't need to do anything here because the permission status is Granted
  }

  @Override
  public void reset() {
    // Don't need to do anything here because the permissions are already accepted
  }
}
