/*
 * Declares a holder whose string token can be set and read back.
 */
package api.auth;

public interface TokenProvider {

    void setToken(String token);

    String getToken();
}
