package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import booking.spacing.BookingDecoration;

import kotlin.jvm.functions.Function0;

/**
 * Turns one kind of booking list decoration into item offsets; each subclass handles one gap type.
 */
public abstract class BookingItemDecoration {

    public abstract void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BookingDecoration item);

    /** The gap's size in pixels, as the size function reads it from resources. */
    public final int gapFor(BookingDecoration gap, Function0<Integer> size) {
        return size.invoke();
    }
}
