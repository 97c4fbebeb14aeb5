/*
 * Possible states of one permission, as returned by PermissionGateway.getStatus and stored per
 * permission in the feature state.
 */
package app.permissions2;

public enum PermissionStatus {

    DENIED,
    CAN_BE_ASKED,
    CAN_BE_ASKED_WITH_RATIONALE,
    GRANTED

}
