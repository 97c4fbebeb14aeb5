package app.choosetime;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a scroll listener on a view's tree only while the view is attached to a window, so the
 * window's tree doesn't hold a detached screen; on a new attach it is added again.
 */
final class ScrollListenerWhileAttached implements View.OnAttachStateChangeListener {
    private final ViewTreeObserver.OnScrollChangedListener listener;

    private ScrollListenerWhileAttached(ViewTreeObserver.OnScrollChangedListener listener) {
        this.listener = listener;
    }

    static void register(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        view.addOnAttachStateChangeListener(new ScrollListenerWhileAttached(listener));
        if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnScrollChangedListener(listener);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnScrollChangedListener(listener);
    }
}
