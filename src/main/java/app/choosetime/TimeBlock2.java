/*
 * Holds one category label and its list of time slots. Equality and hashing use both fields, so
 * blocks with the same category and equal slot lists are interchangeable as keys.
 */
package app.choosetime;

import com.privovik.squire.data.network.responses.Time;

import java.util.List;
import java.util.Objects;

public final class TimeBlock2 {

  public final String category;

  public final List<Time> slots;

  public TimeBlock2(String category, List<Time> slots) {
    this.category = category;
    this.slots = slots;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof TimeBlock2)) return false;

    TimeBlock2 tb = (TimeBlock2) other;
    // Objects.equals lets two null categories, or two null slot lists, count as equal.
    if (!Objects.equals(category, tb.category)) return false;
    if (!Objects.equals(slots, tb.slots)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The hash is 31 times the category hash plus the slots hash. It calls hashCode on both fields
    // directly, so a null in either throws a NullPointerException here.
    int total = category.hashCode() * 31;

    total = total + slots.hashCode();
    return total;
  }

  @Override
  public String toString() {
    return "SimpleTimeBlock(category=" + category + ", slots=" + slots + ")";
  }
}
