/*
 * Adapts the provider's auth token storage to the TokenProvider interface. Reads and writes pass
 * through unchanged, so both sides share one stored token.
 */
package app.auth;

import api.auth.TokenProvider;
import com.privovik.squire.data.network.di.providers.TokenStorageProvider;

/**
 * TokenProvider implementation that provides token access to a TokenStorageProvider.
 */
public final class TokenStorageAdapter implements TokenProvider {
    /**
     * The storage is looked up through this provider on each call, not captured at construction.
     */
    public final TokenStorageProvider storageProvider;

    public TokenStorageAdapter(TokenStorageProvider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public void setToken(String token) {
        storageProvider.authTokenStorage.setToken(token);
    }

    @Override
    public String getToken() {
        return storageProvider.authTokenStorage.getToken();
    }
}
