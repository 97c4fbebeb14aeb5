/*
 * Checked exception whose message names a class and a size above the 50000 limit.
 */
package app.ui.flow;

public final class SaveLimitException extends Exception {

    public SaveLimitException(String className, int size) {
        super(className + " tries to save " + size + " that is more then 50000");
    }

}
