package app.signup;

/**
 * Declares no members of its own.
 */
public interface SignupDependencies extends d8.b_2 {
}
