package app.state;

/**
 * The argument may be any Deduplicable, so implementations must handle types other than their own.
 */
public interface Deduplicable {


    /**
     * Checks whether this message duplicates {@code last}, the message before it.
     */
    public boolean isDuplicateOf(Deduplicable last);
}
