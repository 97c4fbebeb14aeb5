package app.consent;

/**
 * What the marketing consent rib reports to its parent: its outcomes (ConsentOutcome) are
 * ConsentEvents.
 */
public interface ConsentEvent {
}
