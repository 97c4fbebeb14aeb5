/*
 * Contract for objects that expose a string identifier through getIdentifier.
 */
package app.collapsing;

public interface Identifiable {

    String getIdentifier();
}
