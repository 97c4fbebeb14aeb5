/*
 * The booking flow's steps, in declaration order from ChooseLocation to ChooseTime.
 */
package ui.booking;

public enum BookingStep {
    ChooseLocation,
    LorviDor,
    ChooseService,
    ChooseTime
}
