package debug.diagnostics;

/**
 * A value the debug panel shows in a row, read each time the row is shown.
 */
public interface ValueProvider {
    Object getValue();
}
