package app.user;

import com.datadog.android.core.model.UserInfo;

/**
 * Ignores every set and returns a new, mostly null UserInfo per call.
 */
public final class EmptyUserStore implements UserProvider {

    @Override
    public void setUser(UserInfo user) {
    }

    @Override
    public UserInfo getUser() {
        return new UserInfo();
    }
}
