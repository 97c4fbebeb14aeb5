/*
 * Property delegate that holds one value and calls onChange with the new value whenever a write
 * actually changes it.
 */
package money;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableValueDelegate implements ReadWriteProperty {
    public final Object initialValue;
    public final Function1 onChange;
    public Object value;

    public ObservableValueDelegate(Object initialValue, Function1 onChange) {
        this.initialValue = initialValue;
        this.onChange = onChange;
        // initialValue stays fixed, while value follows later writes.
        this.value = initialValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // Reads throw if thisRef or property is null.
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object newValue) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // When Intrinsics.areEqual matches the current and new values, neither the field nor onChange is
        // touched.
        if (Intrinsics.areEqual(value, newValue)) return;
        // The field is updated before onChange runs, so a callback that reads the property sees
        // the new value.
        value = newValue;
        onChange.invoke(newValue);
    }
}
