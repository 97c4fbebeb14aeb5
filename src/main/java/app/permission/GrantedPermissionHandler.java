package app.permission;

/**
 * Always reports GRANTED; handle and reset do nothing and never invoke the callback.
 */
public final class GrantedPermissionHandler implements PermissionHandler {

  @Override
  public ma.a_2 getStatus() {
    return ma.a_2.GRANTED;
  }

  @Override
  public void handle(ma.b_2 callback) {
    // Don't need to do anything here because the permission status is Granted
  }

  @Override
  public void reset() {
    // Don't need to do anything here because the permissions are already accepted
  }
}
