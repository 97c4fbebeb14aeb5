/*
 * Abstract Jackson ResolvedType that is also a reflection Type. Its final hashCode returns
 * cachedHash, which stays 0 until a subclass assigns it.
 */
package app.typing;

import java.io.Serializable;
import java.lang.reflect.Type;

import com.fasterxml.jackson.core.type.ResolvedType;

public abstract class HashedType extends ResolvedType implements Serializable, Type {
    public int cachedHash;

    @Override
    public final int hashCode() {
        return cachedHash;
    }
}
