/*
 * Kotlin property delegate that keeps a value in a Fragment's arguments Bundle under the
 * property's name. It creates the Bundle on the first write and fails on a read when nothing is
 * stored.
 */
package com.privovik.common.utils;

import androidx.core.os.BundleKt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.Pair;

public class FragmentArgumentProperty<T> implements ReadWriteProperty<Object, T> {

    @Override
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        Fragment fragment = (Fragment) thisRef;

        String name = property.getName();
        Bundle arguments = fragment.getArguments();
        Object value = arguments == null ? null : arguments.get(name);
        // A missing Bundle, a missing key and a stored null all end up here.
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName()
                    + " could not be read");
        } else {
            return (T) value;
        }
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Fragment fragment = (Fragment) thisRef;

        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }

        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold; a null
        // value is stored and later makes getValue throw.
        args.putAll(BundleKt.bundleOf(new Pair(property.getName(), value)));
    }
}
