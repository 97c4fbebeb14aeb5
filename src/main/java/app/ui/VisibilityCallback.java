/*
 * A pair of callbacks, one notified on open and one on close.
 */
package app.ui;

public interface VisibilityCallback {
    void onClose();

    void onOpen();
}
