package app.permission;

/**
 * Reports a permission status, requests it through a callback, and resets it.
 */
public interface PermissionHandler {

  ma.a_2 getStatus();

  void handle(ma.b_2 callback);

  void reset();
}
