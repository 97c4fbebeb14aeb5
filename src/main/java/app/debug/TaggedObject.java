/*
 * Pairs a value with a type and a JSON source position (Jackson's JsonLocation) and renders all
 * three as one readable line for debugging. toString prints the value and origin directly. It
 * passes the type through toStringTypeName, which writes array types in source form and wraps the
 * name in backticks.
 */
package app.debug;

import java.util.Iterator;

import com.fasterxml.jackson.core.JsonLocation;

public class TaggedObject {

    public final Object value;

    public final Class<?> type;

    public final JsonLocation origin;

    public TaggedObject(Object value, Class<?> type, JsonLocation origin) {
        this.value = value;
        this.type = type;
        this.origin = origin;
    }

    /**
     * Returns "[null]" for a null type. Otherwise it strips the array levels and names the
     * innermost type: the simple name for primitives, the full binary name for anything else. It
     * then adds back one "[]" per level and quotes the result with backticks, so int[][] gives
     * `int[][]` and String gives `java.lang.String`.
     */
    private String toStringTypeName(Class<?> type) {
        if (type == null) return "[null]";

        Class<?> componentType;
        int dimensions;
        // Each pass unwraps one array level, so dimensions ends as the nesting depth and
        // componentType as the element type, e.g. 2 and int for int[][].
        for (componentType = type, dimensions = 0;
             componentType.isArray();
             componentType = componentType.getComponentType()) {
            dimensions++;
        }

        String baseName = componentType.isPrimitive()
                ? componentType.getSimpleName()
                : componentType.getName();

        String className;
        if (dimensions > 0) {
            int length = baseName.length();

            // Capacity is exact: the base name plus two characters for each "[]".
            StringBuilder sb = new StringBuilder(length + dimensions * 2);
            sb.append(baseName);
            do {
                sb.append("[]");
            } while (--dimensions > 0);

            className = sb.toString();
        }
        else {
            className = baseName;
        }

        if (className != null) {
            int length = className.length();
            char quote = '`';

            StringBuilder sb = new StringBuilder(length + 2);
            sb.append(quote);
            sb.append(className);
            sb.append(quote);

            return sb.toString();
        }

        return "[null]";
    }


    @Override
    public String toString() {
        // Produces, for example, Object id [42] (for `java.lang.Integer`) at ..., ending with the
        // origin's own toString; a null value or origin prints as null.
        return String.format(
                "Object id [%s] (for %s) at %s",
                value,
                toStringTypeName(type),
                origin
        );
    }
}
