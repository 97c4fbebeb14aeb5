/*
 * Bodiless checked exception, built only through the implicit no-argument constructor.
 */
package app.auth.actions;

public final class AuthUnknownException extends Exception {
}
