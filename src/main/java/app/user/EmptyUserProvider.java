package app.user;

import com.datadog.android.core.model.UserInfo;

/**
 * Read-only source returning a new, mostly null UserInfo on every call.
 */
public final class EmptyUserProvider implements UserSource {

    @Override
    public UserInfo getUser() {
        return new UserInfo();
    }
}
