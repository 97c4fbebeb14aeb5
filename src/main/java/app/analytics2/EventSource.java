/*
 * Six origin labels that the f_2 handler methods f and p take.
 */
package app.analytics2;

public enum EventSource {
    NETWORK,
    SOURCE,
    CONSOLE,
    LOGGER,
    AGENT,
    WEBVIEW
}
