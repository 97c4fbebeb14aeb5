/*
 * A list entry that carries only spacing decorations. It counts as the same item as any other
 * DecoratedListItem whatever its decorations, while equals and hashCode compare the decoration
 * lists, so a diff sees one stable entry whose content can change.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import kotlin.jvm.internal.Intrinsics;
import app.list.ListItem;

import java.util.List;

public final class DecoratedListItem implements ListItem, Decorable {

   /**
    * Replaced through setDecorations; getDecorations returns this list object itself.
    */
   public List<? extends BookingDecoration> decorations;

   @Override public void setDecorations(List<? extends BookingDecoration> p0) {
      this.decorations = p0;
   }

   @SuppressWarnings("unchecked")
   @Override public List<BookingDecoration> getDecorations() {
      return (List<BookingDecoration>) decorations;
   }

   @Override public boolean isSameItem(@NonNull ListItem other) {
      Intrinsics.checkParameterIsNotNull(other, "other");
      // Identity ignores decorations: any two DecoratedListItems are the same item.
      return other instanceof DecoratedListItem;
   }

   @Override public boolean equals(Object other) {
      if (this != other) {
         // Distinct objects are equal only when both are DecoratedListItem with equal decoration
         // lists; areEqual also treats two nulls as equal.
         if (other instanceof DecoratedListItem) {
            DecoratedListItem otherItem = (DecoratedListItem) other;
            if (Intrinsics.areEqual(this.decorations, otherItem.decorations)) {
               return true;
            }

         }

         return false;
      } else {
         return true;
      }
   }

   @Override public boolean isContentSame(@NonNull ListItem other) {
      // Defers to the ListItem interface's default implementation.
      return ListItem.DefaultImpls.isContentSame((ListItem) this, other);
   }

   @Override public int hashCode() {
      return this.decorations.hashCode();
   }

   @NonNull
   public String toString() {
      return "DecoratedListItem(decorations=" + this.decorations + ")";
   }

   public DecoratedListItem(@NonNull List<? extends BookingDecoration> decorations) {
      // Rejects a null list at construction; setDecorations makes no such check.
      Intrinsics.checkParameterIsNotNull(decorations, "decorations");
      this.decorations = decorations;
   }

}
