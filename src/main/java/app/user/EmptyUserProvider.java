package app.user;

import model.User;

/**
 * Read-only source returning a new, mostly null User on every call.
 */
public final class EmptyUserProvider implements UserSource {

    @Override
    public User getUser() {
        return new User(null, null, null, null, 15, null);
    }
}
