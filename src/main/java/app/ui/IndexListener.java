/*
 * Callback that receives an index value when it changes.
 */
package app.ui;

public interface IndexListener {
    void onIndexChanged(int index);
}
