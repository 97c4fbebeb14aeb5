/*
 * Caches the first value a wrapped provider produces, so every later get call returns that same
 * object. The value lives in a volatile field that starts as the UNINITIALIZED sentinel. get reads
 * it once without locking and only takes the lock on the first use. After storing the value it
 * drops the factory reference.
 */
package app.inject;

import javax.inject.Provider;

import dagger.Lazy;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * Marker meaning "no value yet"; a unique object, so a provided null or any real value never
     * matches it.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> factory;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> factory) {
        this.factory = factory;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     */
    public static <P extends Provider<T>, T> Provider<T> provider(final P factory) {
        if (factory == null) {
            throw new NullPointerException();
        }
        // Returns an existing caching provider as it is instead of wrapping it a second time.
        if (factory instanceof DoubleCheckProvider) return (DoubleCheckProvider <T>) factory;
        return new DoubleCheckProvider <>(factory);
    }

    public static Object checkNotRecursive(Object old, Object created) {
        // The comparison only applies when old is a real value rather than the UNINITIALIZED or
        // MemoizedSentinel marker.
        if (old != UNINITIALIZED && !(old instanceof MemoizedSentinel)) {
            if (old != created) {
                throw new IllegalStateException(
                        "Scoped provider was invoked recursively returning different results: "
                                + old
                                + " & "
                                + created
                                + ". This is likely due to a circular dependency.");
            }
        }
        return created;
    }

    /**
     * Creates the instance on first use and returns the cached one afterwards.
     */
    @Override
    public T get() {
        // Reads the volatile field once, so the common cached path returns without taking the
        // lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Reads again under the lock, so a thread that lost the race uses the winner's
                // value instead of calling the factory again.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // If factory.get re-entered get on this thread, it may already have stored a
                    // value; a different object throws here.
                    checkNotRecursive(instance, result);
                    instance = result;
                    // The provider is not needed once the instance is cached.
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
