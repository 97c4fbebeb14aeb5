/*
 * Immutable map key that joins an id value with its type and an optional scope. The hash is fixed
 * at construction. Two keys are equal only when the keys match by equals and the type and scope
 * are the very same Class objects.
 */
package keys;

import java.io.Serializable;

public final class IdKey
    implements Serializable
{
    public final Class<?> type;

    public final Object key;

    public final Class<?> scope;

    public final int hash;

    /**
     * @param scope Scope for id, may be null
     */
    public IdKey(Class<?> type, Class<?> scope, Object key)
    {
        // A null key is rejected because hashCode and equals both call methods on it; a null type
        // fails at type.getName() below.
        if (key == null) {
            throw new IllegalArgumentException("Can not construct IdKey for null key");
        }
        this.type = type;
        this.scope = scope;
        this.key = key;
        // hash value is calculated once here
        int h = key.hashCode() + type.getName().hashCode();
        // A null scope leaves the hash as the key hash plus the type-name hash.
        if (scope != null) {
            h ^= scope.getName().hashCode();
        }
        hash = h;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != IdKey.class) return false;
        IdKey other = (IdKey) o;

        return other.key.equals(key)
                && (other.type == type)
                && (other.scope == scope);
    }

    @Override
    public int hashCode() { return hash; }

    @Override
    public String toString()
    {
        return String.format("[ObjectId: key=%s, type=%s, scope=%s]", key,
                (type == null ? "NONE" : type.getName()),
                (scope == null ? "NONE" : scope.getName()));
    }
}
