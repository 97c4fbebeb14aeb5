/*
 * Whether an overlay is shown: NoOverlay or HasOverlay.
 */
package ui.booking;

public enum OverlayState {
    NoOverlay,
    HasOverlay
}
