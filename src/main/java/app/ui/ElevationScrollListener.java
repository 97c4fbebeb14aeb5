/*
 * Raises or flattens a view's elevation as a RecyclerView scrolls. On each onScrolled call it
 * compares the list's vertical scroll offset with a threshold and applies one of two elevations.
 * The three dimension values come from the view's resources through lazy providers, which read
 * each value on first use and cache it afterwards.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;

public final class ElevationScrollListener extends RecyclerView.OnScrollListener {
    public final Lazy appBarElevation$delegate;
    public final Lazy scrollThreshold$delegate;
    public final Lazy zeroElevation$delegate;
    public final View view;

    public ElevationScrollListener(View viewToElevate) {
        Intrinsics.checkNotNullParameter(viewToElevate, "viewToElevate");
        this.view = viewToElevate;
        this.appBarElevation$delegate = LazyKt.lazy(new AppBarElevationProvider());
        this.zeroElevation$delegate = LazyKt.lazy(new ZeroElevationProvider());
        this.scrollThreshold$delegate = LazyKt.lazy(new ScrollThresholdProvider());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        float offset = recyclerView.computeVerticalScrollOffset();
        // The comparison is strict: with a threshold of 16 pixels, an offset of 16 keeps zero
        // elevation and 17 switches to the app bar elevation.
        if (offset > ((Number) this.scrollThreshold$delegate.getValue()).floatValue()) {
            this.view.setElevation(((Number) this.appBarElevation$delegate.getValue()).floatValue());
        } else {
            this.view.setElevation(((Number) this.zeroElevation$delegate.getValue()).floatValue());
        }
    }

    /**
     * An inner class so it can read the enclosing view, which the constructor assigns before
     * creating the lazies; getDimension returns a pixel size.
     */
    final class AppBarElevationProvider extends Lambda implements Function0 {
        AppBarElevationProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return view.getResources().getDimension(R.dimen.app_bar_elevation);
        }
    }

    final class ZeroElevationProvider extends Lambda implements Function0 {
        ZeroElevationProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return view.getResources().getDimension(R.dimen.zero_elevation);
        }
    }

    final class ScrollThresholdProvider extends Lambda implements Function0 {
        ScrollThresholdProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return view.getResources().getDimension(R.dimen.grid_2);
        }
    }
}
