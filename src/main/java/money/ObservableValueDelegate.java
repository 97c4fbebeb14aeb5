package money;

import fw.l_2;

import gw.j_2;

public final class ObservableValueDelegate implements jw.d_2 {
    /**
     * initialValue never changes after construction; value holds the current one.
     */
    public final Object initialValue;
    public final l_2 onChange;
    public Object value;

    public ObservableValueDelegate(Object initialValue, l_2 onChange) {
        this.initialValue = initialValue;
        this.onChange = onChange;
        this.value = initialValue;
    }

    @Override
    public Object getValue(Object thisRef, nw.l_2 property) {
        j_2.e(thisRef, "thisRef");
        j_2.e(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, nw.l_2 property, Object newValue) {
        j_2.e(thisRef, "thisRef");
        j_2.e(property, "property");
        // When j_2.a matches the current and new values, neither the field nor onChange is
        // touched.
        if (j_2.a(value, newValue)) return;
        // The field is written before onChange runs, so a callback that reads the property sees
        // the new value.
        value = newValue;
        onChange.invoke(newValue);
    }
}
