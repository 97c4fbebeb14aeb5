package app.reviewprompt;

/**
 * getCounter returns a boxed Integer, so callers must handle null.
 */
public interface ReviewPromptState {
    Integer getCounter();

    /** The times the prompt was seen: the counter, as the debug panel reads it. */
    default Integer getSeenCount() {
        return getCounter();
    }

    boolean isPromptDue();

    void markShown();

    void reset();

    void setCounter(int i);
}
