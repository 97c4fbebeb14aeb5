/*
 * Abstract ITitleDelegate base on RemoteDelegate, constructed with null; DEFAULT_VALUE is 0.
 */
package maps.internal;

public abstract class AbstractDelegateBase extends RemoteDelegate implements ITitleDelegate {
    public static final int DEFAULT_VALUE = 0;

    protected AbstractDelegateBase() {
        super(null);
    }
}
