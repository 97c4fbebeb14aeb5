/*
 * Immutable value carrying four integer measurements for the height rules: parent height, top and
 * bottom system insets, and the child's wrap-content height. The shown rules read all but the
 * bottom inset, while equality, hashing and toString cover every field.
 */
package app.layout;

public final class LayoutInfo {
    public final int parentHeight;

    public final int systemInsetsTop;

    public final int systemInsetsBottom;

    public final int childWrapContentHeight;

    /**
     * Values are stored as given, with no range check; a top inset larger than parentHeight makes
     * the rules' subtraction negative.
     */
    public LayoutInfo(
            int parentHeight,
            int systemInsetsTop,
            int systemInsetsBottom,
            int childWrapContentHeight
    ) {
        this.parentHeight = parentHeight;
        this.systemInsetsTop = systemInsetsTop;
        this.systemInsetsBottom = systemInsetsBottom;
        this.childWrapContentHeight = childWrapContentHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final no subclass can break
        // symmetry.
        if (!(o instanceof LayoutInfo)) return false;
        final LayoutInfo other = (LayoutInfo) o;
        if (this.parentHeight != other.parentHeight) return false;
        if (this.systemInsetsTop != other.systemInsetsTop) return false;
        if (this.systemInsetsBottom != other.systemInsetsBottom) return false;
        if (this.childWrapContentHeight != other.childWrapContentHeight) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order; for (1, 2, 3, 4) it yields
        // 31810, and large values wrap on overflow.
        int result = Integer.hashCode(parentHeight);
        result = result * 31 + Integer.hashCode(systemInsetsTop);
        result = result * 31 + Integer.hashCode(systemInsetsBottom);
        result = result * 31 + Integer.hashCode(childWrapContentHeight);
        return result;
    }

    @SuppressWarnings("StringBuilderReplaceableByString")
    @Override
    public String toString() {
        // Output looks like LayoutInfo(parentHeight=1, systemInsetsTop=2, systemInsetsBottom=3,
        // childWrapContentHeight=4).
        final StringBuilder sb = new StringBuilder();
        sb.append("LayoutInfo(");
        sb.append("parentHeight=").append(parentHeight).append(", ");
        sb.append("systemInsetsTop=").append(systemInsetsTop).append(", ");
        sb.append("systemInsetsBottom=").append(systemInsetsBottom).append(", ");
        sb.append("childWrapContentHeight=").append(childWrapContentHeight);
        sb.append(")");
        return sb.toString();
    }
}
