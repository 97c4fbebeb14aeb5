/*
 * Scales the items of a RecyclerView paged by a PagerSnapHelper so the snapped item stands out at
 * 1.1 times size, while the others rest at scale (1.0). When a drag starts, the snapped item
 * shrinks back. When scrolling settles, other enlarged children shrink and the new snapped item
 * grows, each animation taking duration (150 ms). The constructor's attach listener enlarges the
 * first snapped item, since no scroll event occurs before the first drag.
 */
package chooselocation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class SnapScaleListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final PagerSnapHelper snapHelper;
    public final long duration;
    public final float scale;

    public SnapScaleListener(RecyclerView recyclerView, PagerSnapHelper snapHelper) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        this.duration = 150L;
        this.scale = 1.0f;
        // Enlarges the initially snapped item once, when the first child gets attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                View findSnappedView = SnapScaleListener.this.findSnappedView();
                if (findSnappedView != null) {
                    findSnappedView.setScaleY(1.1f);
                    findSnappedView.setScaleX(1.1f);
                }
                // Removing itself inside the callback makes this a one-shot. It fires on the first
                // attached child even if findSnapView returns null then, in which case nothing
                // gets enlarged.
                SnapScaleListener.this.recyclerView.removeOnChildAttachStateChangeListener(this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
            }
        });
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 and 1 are RecyclerView's SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING; settling (2) is
        // ignored.
        if (newState != 0) {
            if (newState != 1) {
                return;
            }
            View findSnappedView = findSnappedView();
            if (findSnappedView != null) {
                // true animates to the normal scale, so the snapped item shrinks as soon as the
                // user starts dragging.
                animateScale(findSnappedView, true);
            }
        } else {
            View view = findSnappedView();
            if (view != null) {
                // Any exception while walking the children is caught and discarded, and the
                // enlargement below still runs.
                try {
                    Result.Companion companion = Result.Companion;
                    // Only the currently attached children are walked, not every adapter item.
                    ViewGroup group = (ViewGroup) this.recyclerView;
                    int childCount = group.getChildCount();
                    if (childCount > 0) {
                        int index = 0;
                        while (true) {
                            int next = index + 1;
                            View childAt = group.getChildAt(index);
                            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
                            // Shrink every other child that is not at normal scale yet.
                            if (!Intrinsics.areEqual(childAt, view) && (childAt.getScaleX() == this.scale ? 1 : 0) == 0) {
                                animateScale(childAt, true);
                            }
                            if (next < childCount) {
                                index = next;
                            } else {
                                break;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    Result.Companion companion2 = Result.Companion;
                    kotlin.ResultKt.createFailure(throwable);
                }
            }
            // The snapped view is looked up again rather than reusing view, and it grows to 1.1
            // even when the shrink loop failed.
            View findSnappedView2 = findSnappedView();
            if (findSnappedView2 != null) {
                animateScale(findSnappedView2, false);
            }
        }
    }

    /**
     * z selects the target: true animates to scale (1.0), false to 1.1. Both run over duration,
     * starting from the view's current scale.
     */
    public final void animateScale(View view, boolean z) {
        float f;
        if (z) {
            f = this.scale;
        } else {
            f = 1.1f;
        }
        view.animate().scaleY(f).scaleX(f).setDuration(this.duration);
    }

    public final View findSnappedView() {
        return this.snapHelper.findSnapView(this.recyclerView.getLayoutManager());
    }
}
