package app.list;

/**
 * An item of a list adapter. A list diff asks isSameItem to tell whether two items stand for the same
 * thing (the row moves or updates in place) and isContentEqual whether it looks the same (no rebind).
 */
public interface ListItem2 {

    boolean isSameItem(ListItem2 other);

    default boolean isContentEqual(ListItem2 other) {
        return DefaultImpls.isContentEqual(this, other);
    }

    /** The default bodies, for implementers that call them by hand. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Equal content: the items are equal. */
        public static boolean isContentEqual(ListItem2 self, ListItem2 other) {
            return self.equals(other);
        }
    }
}
