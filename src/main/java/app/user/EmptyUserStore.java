package app.user;

import model.User;

/**
 * Ignores every set and returns a new, mostly null User per call.
 */
public final class EmptyUserStore implements UserProvider {

    @Override
    public void setUser(User user) {
    }

    @Override
    public User getUser() {
        return new User(null, null, null, null, 15, null);
    }
}
