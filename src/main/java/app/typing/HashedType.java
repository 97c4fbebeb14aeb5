package app.typing;

import java.io.Serializable;
import java.lang.reflect.Type;

import xb.a_2;

public abstract class HashedType extends a_2 implements Serializable, Type {
    /**
     * Subclasses must set this; hashCode returns it as is, zero until set.
     */
    public int cachedHash;

    @Override
    public final int hashCode() {
        return cachedHash;
    }
}
