/*
 * Adds a token-expiry callback on top of the token provider contract.
 */
package app.auth;

import api.auth.TokenProvider;

public interface TokenExpiryListener extends TokenProvider {
    void onTokenExpired();
}
