package app.booking.ui;

import app.rib.screens.FormattingUtils;

import booking.spacing.TopGap;

import booking.spacing.BookingDecoration;
import booking.spacing.DecorationAware;

import kotlin.jvm.internal.Intrinsics;

import app.list.ListItem2;

import java.util.List;
import java.util.Objects;

/**
 * Loading placeholder sized by columns and rows. Its decoration starts as TopGap.three and may be
 * replaced through setDecoration.
 */
public final class AlternativeDateLoadingItem implements ListItem2, DecorationAware {
  public final int columns;
  public final int rows;
  public BookingDecoration decoration;

  public AlternativeDateLoadingItem(int columns, int rows) {
    this.columns = columns;
    this.rows = rows;
    Objects.requireNonNull(TopGap.Companion);
    this.decoration = TopGap.three;
  }

  @Override
  public void setDecorations(List<? extends BookingDecoration> decorations) {
    DecorationAware.DefaultImpls.setDecorations(this, decorations);
  }

  @Override
  public boolean isSameItem(ListItem2 other) {
    Intrinsics.checkNotNullParameter(other, "other");
    // Any two loading items are the same item, so a change of columns or rows never makes it a
    // different item.
    return other instanceof AlternativeDateLoadingItem;
  }

  @Override
  public List<BookingDecoration> getDecorations() {
    return DecorationAware.DefaultImpls.getDecorations(this);
  }

  @Override
  public BookingDecoration getDecoration() {
    return this.decoration;
  }

  @Override
  public void setDecoration(BookingDecoration decoration) {
    Intrinsics.checkNotNullParameter(decoration, "<set-?>");
    this.decoration = decoration;
  }

  @Override
  public boolean isSameContent(ListItem2 other) {
    return ListItem2.DefaultImpls.isSameContent(this, other);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AlternativeDateLoadingItem)) {
      return false;
    } else {
      AlternativeDateLoadingItem item = (AlternativeDateLoadingItem) other;
      if (this.columns != item.columns) {
        return false;
      } else {
        return this.rows == item.rows;
      }
    }
  }

  @Override
  public int hashCode() {
    // For example, columns 2 and rows 3 give 2 * 31 + 3 = 65. The decoration is left out of both
    // equals and hashCode.
    int result = Integer.hashCode(this.columns) * 31;
    return Integer.hashCode(this.rows) + result;
  }

  @Override
  public String toString() {
    return FormattingUtils.concatWithInt("BookingAlternativeDateLoadingItem(columns=", this.columns, ", rows=", this.rows, ")");
  }
}
