/*
 * Small helpers: a hash combiner, a name-to-number lookup for booking item kinds, an append helper
 * for a StringBuilder, and a Parcel-reading step for sets.
 */
package booking.thankyou;

import android.os.Parcel;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class BookingItemUtils {

     /**
      * Integer.hashCode returns the int itself, so this is (objectHash + itemHash) * multiplier
      * with int overflow wrapping; for example, (3, 5, 31) gives 248.
      */
     public  static int combineHash(int objectHash, int itemHash, int multiplier) {
          return (Integer.hashCode(objectHash) + itemHash) * multiplier;
     }

    /**
     * Exact, case-sensitive match from an item name to a number from 1 to 14; for example, "Tip"
     * gives 4. A null name throws NullPointerException, and an unknown name throws
     * IllegalArgumentException carrying that name.
     */
    public static int parseItemType(String name) {
           Objects.requireNonNull(name, "Name is null");
           if (name.equals("BarberAndMainService")) {
               return 1;
           } else  if (name.equals("Service")) {
               return 2;
           } else  if (name.equals("Date")) {
               return 3;
           } else if (name.equals("Tip")) {
               return 4;
           } else  if (name.equals("ConfirmationCode")) {
               return 5;
           } else  if (name.equals("AddToCalendar")) {
               return 6;
           } else  if (name.equals("TotalPrice")) {
               return 7;
           } else  if (name.equals("IncludingTax")) {
               return 8;
           } else  if (name.equals("Taxes")) {
               return 9;
           } else  if (name.equals("BookingFee")) {
               return 10;
           } else  if (name.equals("ShopLocation")) {
               return 11;
           } else  if (name.equals("PaymentDetailsItem")) {
               return 12;
           } else if (name.equals("PaymentMethodItem")) {
               return 13;
           } else {
               if (!name.equals("PaymentTextInfoItem")) {
                   throw new IllegalArgumentException("No enum constant com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Item."
                           .concat(name));
               }
               return 14;
           }
       }


       /**
        * Appends to the caller's builder in place and returns its whole contents; for example, a
        * builder holding "x=" with 42 and 's' returns "x=42s".
        */
       public  static String appendLongAndChar(StringBuilder builder, long value, char suffix) {
            builder.append(value);
            builder.append(suffix);
            return  builder.toString();
       }

       /**
        * Reads the next string from the parcel into the set, where a duplicate is not added again,
        * and returns size + width whether or not the set grew.
        */
       public  static int readStringIntoSet(Parcel parcel, LinkedHashSet set, int size, int width) {
            set.add(parcel.readString());
            return  size + width;
       }


}
