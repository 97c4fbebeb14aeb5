/*
 * Port through which the permission effects read a permission's current status and ask for it to
 * be requested.
 */
package app.permissions2;

public interface PermissionGateway {

    PermissionStatus getStatus(PermissionInfo info);

    void request(PermissionInfo info);

}
