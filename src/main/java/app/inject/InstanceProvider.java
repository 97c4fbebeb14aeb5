/*
 * Returns the value it was built with, as both a provider and a lazy handle.
 */
package app.inject;

import javax.inject.Provider;

import dagger.Lazy;

public final class InstanceProvider<T> implements Provider, Lazy<T> {

    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        // Nothing is created or cached; each call returns the stored reference.
        return instance;
    }
}
