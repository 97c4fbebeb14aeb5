/*
 * Keeps the current user in memory, starting from an empty UserInfo, and passes each newly set
 * user to the data writer.
 */
package app.user;

import com.datadog.android.core.model.UserInfo;

import com.datadog.android.core.internal.persistence.DataWriter;

public final class UserStore implements UserProvider {

    public final DataWriter<UserInfo> dataWriter;

    public UserInfo user;

    public UserStore(DataWriter<UserInfo> dataWriter) {
        this.dataWriter = dataWriter;
        user = new UserInfo();
    }

    @Override
    public void setUser(UserInfo user) {
        // The field is assigned before the write, so getUser returns the new user even if the
        // write throws.
        this.user = user;
        dataWriter.write(user);
    }

    @Override
    public UserInfo getUser() {
        return user;
    }
}
