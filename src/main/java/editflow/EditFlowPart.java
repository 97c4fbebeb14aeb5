package editflow;

/**
 * A node that is one step of a profile edit flow (the new e-mail or phone, then its code): the edit container shows
 * the steps one after the other under its save button.
 */
public interface EditFlowPart {
}
