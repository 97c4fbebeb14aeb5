/*
 * Holds the data for one all-caps title row: a stable id, a replaceable list of spacing
 * decorations and the title Text. Equality and hashing cover all three fields, so two items built
 * from equal parts compare equal. Because setDecorations can swap the list after construction,
 * both equals and hashCode can change over an item's life.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import com.privovik.resources.Text;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import kotlin.jvm.internal.Intrinsics;
import app.list.BaseListItem;

import java.util.List;

/**
 * A text item that displays text in ALL CAPS format
 */
public final class AllCapsTitleItem extends BaseListItem implements Decorable {
    
    @NonNull
    public final String id;
    
    @NonNull
    public List<? extends BookingDecoration> decorations;
    
    @NonNull
    public final Text title;
    
    /** Create an all caps title item */
    public AllCapsTitleItem(@NonNull String id, @NonNull List<? extends BookingDecoration> decorations, @NonNull Text title) {
        this.id = id;
        this.decorations = decorations;
        this.title = title;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        this.decorations = decorations;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<BookingDecoration> getDecorations() {
        // The unchecked cast only changes the static element type; the stored list object itself
        // is returned, not a copy.
        return (List<BookingDecoration>) decorations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllCapsTitleItem)) {
            return false;
        }
        AllCapsTitleItem other = (AllCapsTitleItem) o;
        // Intrinsics.areEqual compares with equals and also treats two nulls as equal; fields are
        // checked in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(decorations, other.decorations)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Chains the three field hashes with a multiplier of 31; with hashes 1, 2 and 3 for id,
        // decorations and title: 1*31 = 31, (2+31)*31 = 1023, 3+1023 = 1026. Int overflow wraps
        // silently.
        int result = id.hashCode() * 31;
        result = (decorations.hashCode() + result) * 31;
        return title.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AllCapsTitleItem(id=" + id + ", decorations=" + decorations + ", title=" + title + ")";
    }
}
