package app.list;

/**
 * A list item that compares itself with other ListItems only; to the list adapter it is a ListItem2
 * like any other, and never the same as an item of another kind.
 */
public interface ListItem extends ListItem2 {

    boolean isSameItem(ListItem other);

    default boolean isContentSame(ListItem other) {
        return DefaultImpls.isContentSame(this, other);
    }

    @Override
    default boolean isSameItem(ListItem2 other) {
        return other instanceof ListItem && isSameItem((ListItem) other);
    }

    @Override
    default boolean isContentEqual(ListItem2 other) {
        return other instanceof ListItem && isContentSame((ListItem) other);
    }

    /** The default bodies, for implementers that call them by hand. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Equal content: the items are equal. */
        public static boolean isContentSame(ListItem self, ListItem other) {
            return self.equals(other);
        }
    }
}
