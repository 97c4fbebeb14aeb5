/*
 * Inflates a time-list layout wrapped in a shimmer layout and exposes its shimmer root and
 * recycler view. inflate builds the view tree and attaches it if asked. It then looks up the
 * required recycler view and throws if it is absent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BookingTimeListBinding implements ViewBinding {
    public final SquireShimmerLayout shimmerRoot;

    public final SquireRecyclerView recyclerView;

    public final SquireShimmerLayout shimmerList;

    public BookingTimeListBinding(
            SquireShimmerLayout shimmerRoot,
            SquireRecyclerView recyclerView,
            SquireShimmerLayout shimmerList
    ) {
        this.shimmerRoot = shimmerRoot;
        this.recyclerView = recyclerView;
        this.shimmerList = shimmerList;
    }

    @Override
    public View getRoot() {
        return shimmerRoot;
    }

    public static BookingTimeListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view. Attaching happens just below, only when requested, and then
        // needs a non-null parent.
        View inflatedRoot = inflater.inflate(R.layout.item_booking_choose_time_list, parent, false);
        if (attachToParent) {
            parent.addView(inflatedRoot);
        }

        int id = R.id.recyclerView;
        // The recycler view is the only required child; if it is missing, a NullPointerException
        // naming the resource id is thrown.
        SquireRecyclerView recyclerView = (SquireRecyclerView) ViewBindings.findChildViewById(inflatedRoot, id);
        if (recyclerView != null) {
            // The layout root is itself the shimmer layout, so shimmerRoot and shimmerList are the
            // same object.
            SquireShimmerLayout shimmerList = (SquireShimmerLayout) inflatedRoot;
            return new BookingTimeListBinding((SquireShimmerLayout) inflatedRoot, recyclerView, shimmerList);
        }
        String missingId = inflatedRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
