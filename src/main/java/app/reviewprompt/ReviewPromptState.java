package app.reviewprompt;

/**
 * getCounter returns a boxed Integer, so callers must handle null.
 */
public interface ReviewPromptState {
    Integer getCounter();

    boolean isPromptDue();

    void markShown();

    void reset();

    void setCounter(int i);
}
