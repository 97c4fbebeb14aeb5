/*
 * Immutable list row for one date choice: a LocalDate, three display texts and a selected flag.
 * The constructor rejects null arguments and stores the date's text as the row ID. equals,
 * hashCode and toString cover all five constructor values. The ID depends only on the date, so a
 * row whose selection or texts change keeps its ID but no longer equals its earlier version.
 */
package app.booking.ui;

import com.privovik.resources.Text;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import app.list.BaseListItem;

public final class AlternativeDateItem extends BaseListItem {
    /**
     * Cached result of date.toString(), the ISO yyyy-MM-dd form, so getItemId does not rebuild the
     * string on every call.
     */
    public final String dateString;
    public final LocalDate date;
    public final Text weekDayNameText;
    public final Text weekDayNumberText;
    public final Text monthNameText;
    public final boolean selected;

    public AlternativeDateItem(LocalDate date, Text weekDayNameText, Text weekDayNumberText, Text monthNameText, boolean selected) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(weekDayNameText, "weekDayNameText");
        Intrinsics.checkNotNullParameter(weekDayNumberText, "weekDayNumberText");
        Intrinsics.checkNotNullParameter(monthNameText, "monthNameText");
        this.date = date;
        this.weekDayNameText = weekDayNameText;
        this.weekDayNumberText = weekDayNumberText;
        this.monthNameText = monthNameText;
        this.selected = selected;
        // Derived last from date; the check below throws NullPointerException naming the
        // expression if the text is ever null.
        String value = date.toString();
        Intrinsics.checkNotNullExpressionValue(value, "date.toString()");
        this.dateString = value;
    }

    @Override
    public String getItemId() {
        // Two rows for the same date share this ID even when their selected flags or texts differ.
        return this.dateString;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlternativeDateItem)) {
            return false;
        }
        AlternativeDateItem alternativeDateItem = (AlternativeDateItem) other;
        if (!Intrinsics.areEqual(this.date, alternativeDateItem.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekDayNameText, alternativeDateItem.weekDayNameText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekDayNumberText, alternativeDateItem.weekDayNumberText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthNameText, alternativeDateItem.monthNameText)) {
            return false;
        }
        // selected is compared last, so two rows that differ only in selection are unequal.
        return this.selected == alternativeDateItem.selected;
    }

    @Override
    public int hashCode() {
        boolean selected = this.selected;
        int i = 0;
        if (selected) {
            i = 1;
        }
        // Folds the values as (((date*31+dayName)*31+dayNumber)*31+month)*31+sel, with sel 1 when
        // selected and 0 otherwise. If every field hash were 0, a selected row hashes to 1 and an
        // unselected one to 0. Overflow wraps as in normal int arithmetic.
        return ((this.monthNameText.hashCode() + ((this.weekDayNumberText.hashCode() + ((this.weekDayNameText.hashCode() + (this.date.hashCode() * 31)) * 31)) * 31)) * 31) + i;
    }

    @Override
    public String toString() {
        LocalDate localDate = this.date;
        Text text = this.weekDayNameText;
        Text text2 = this.weekDayNumberText;
        Text text3 = this.monthNameText;
        boolean selected = this.selected;
        StringBuilder builder = new StringBuilder("AlternativeDateItem(date=");
        builder.append(localDate);
        builder.append(", weekDayNameText=");
        builder.append(text);
        builder.append(", weekDayNumberText=");
        builder.append(text2);
        builder.append(", monthNameText=");
        builder.append(text3);
        builder.append(", selected=");
        builder.append(selected);
        builder.append(")");
        return builder.toString();
    }
}
