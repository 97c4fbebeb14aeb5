/*
 * Exception that only wraps another as its cause. ErrorHandler logs failures through it.
 */
package app.ui.flow;

public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
