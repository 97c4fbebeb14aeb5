package app.user;

import model.User;

/**
 * Adds replacing the current user on top of UserSource reads.
 */
public interface UserProvider extends UserSource {

    void setUser(User user);
}
