/*
 * Empty checked exception; it carries no message, cause or extra fields.
 */
package app.auth.actions;

public final class AuthRetryException extends Exception {
}
