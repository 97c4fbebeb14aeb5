package app.user;

import model.User;

/**
 * Read-only access to the current user.
 */
public interface UserSource {

    User getUser();
}
