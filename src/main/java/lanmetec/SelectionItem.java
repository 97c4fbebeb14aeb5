package lanmetec;

import java.util.Objects;

/**
 * One row of a SelectionAdapter list: the label shown, whether the row is the selected one, and
 * the value that choosing the row selects.
 */
public final class SelectionItem<T> {
    public final String label;
    public final boolean selected;
    public final T value;

    public SelectionItem(String label, boolean selected, T value) {
        this.label = label;
        this.selected = selected;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectionItem)) return false;
        SelectionItem<?> other = (SelectionItem<?>) o;
        return selected == other.selected && Objects.equals(label, other.label) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, selected, value);
    }

    @Override
    public String toString() {
        return "SelectionItem(label=" + label + ", selected=" + selected + ", value=" + value + ")";
    }
}
