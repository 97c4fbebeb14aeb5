package app.ribs;

/**
 * A node whose own view holds its children's views (the password input's node): it asks nothing beyond what
 * every node has, its view's container for a child.
 */
public interface ChildContainerProvider {
}
