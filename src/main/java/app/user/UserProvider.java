/*
 * Extends read-only user access with a setter that replaces the current user.
 */
package app.user;

import com.datadog.android.core.model.UserInfo;

public interface UserProvider extends UserSource {

    void setUser(UserInfo user);
}
