package app.user;

import model.User;

import storage.DataWriter;

public final class UserStore implements UserProvider {

    public final DataWriter<User> dataWriter;

    public User user;

    public UserStore(DataWriter<User> dataWriter) {
        this.dataWriter = dataWriter;
        user = new User(null, null, null, null, 15, null);
    }

    @Override
    public void setUser(User user) {
        // Memory is updated before the write, so getUser returns the new user even if write
        // throws.
        this.user = user;
        dataWriter.write(user);
    }

    @Override
    public User getUser() {
        return user;
    }
}
