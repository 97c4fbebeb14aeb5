package com.privovik.common.utils;

import iz.a_2;

public abstract class ValueHolder<T> implements a_2<T> {

    /**
     * Set once in the constructor; subclasses cannot replace it.
     */
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
