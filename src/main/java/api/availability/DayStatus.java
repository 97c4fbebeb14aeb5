/*
 * Three day states: Workday, DayOff and OutsideBookRange, in declaration order.
 */
package api.availability;

public enum DayStatus {
    Workday,
    DayOff,
    OutsideBookRange;
}
