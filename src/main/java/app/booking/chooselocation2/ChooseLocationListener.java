/*
 * Receives LocationSearchEffect events through a single dispatch call.
 */
package app.booking.chooselocation2;

public interface ChooseLocationListener {
   void dispatch(LocationSearchEffect event);
}
