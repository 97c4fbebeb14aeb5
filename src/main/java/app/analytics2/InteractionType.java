/*
 * Five gesture kinds passed as event type to handler methods h, l and o.
 */
package app.analytics2;

public enum InteractionType {
    TAP,
    SCROLL,
    SWIPE,
    CLICK,
    CUSTOM
}
