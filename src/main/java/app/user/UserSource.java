/*
 * Read-only access to the current Datadog UserInfo.
 */
package app.user;

import com.datadog.android.core.model.UserInfo;

public interface UserSource {

    UserInfo getUser();
}
