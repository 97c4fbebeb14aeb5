/*
 * Helpers for entity code: mapping an integer flag to a boolean, appending to a StringBuilder, and
 * running four null checks in one call.
 */
package com.privovik.entities;

import kotlin.jvm.internal.Intrinsics;

public final class EntityUtils {
  public static boolean flagToBoolean(int isRemote) {
    if (isRemote == 1) return true;
    if (isRemote == 2) return false;
    // Only 1 and 2 are accepted; 0 or any other value throws.
    throw new NullPointerException();
  }

  public static final String appendFloatAndChar(StringBuilder builder, float value, char c) {
    // Mutates the caller's builder and returns its whole contents, not just the appended part.
    return builder.append(value).append(c).toString();
  }

  // Each value is checked against null, reported under the name that follows it
  public static final void checkNotNullPairs(String parameter1, String value1, String parameter2, String value2, String parameter3, String value3, String parameter4, String value4) {
    Intrinsics.checkNotNullParameter(parameter1, value1);
    Intrinsics.checkNotNullParameter(parameter2, value2);
    Intrinsics.checkNotNullParameter(parameter3, value3);
    Intrinsics.checkNotNullParameter(parameter4, value4);
  }
}
