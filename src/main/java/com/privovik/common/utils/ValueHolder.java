/*
 * Base for classes carrying one value, fixed in a final field at construction.
 */
package com.privovik.common.utils;


public abstract class ValueHolder<T> {

    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
