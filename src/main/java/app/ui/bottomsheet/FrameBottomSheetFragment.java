/*
 * Hosts the sheet in the fragment's own container, which must be a FrameLayout that is a direct
 * child of a CoordinatorLayout; if either condition fails, onCreateView throws
 * IllegalStateException. createContentView returns the sheet root itself as the content,
 * createBehavior makes a new SquireBottomSheetBehavior, and setupBehavior attaches it to the
 * container's layout params before the base setup runs.
 */
package app.ui.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

/**
 * Bottom sheet fragment that sits directly inside a CoordinatorLayout and
 * attaches its own {@link SquireBottomSheetBehavior} to its container.
 */
public abstract class FrameBottomSheetFragment extends BaseBottomSheetFragment2<Object, Object, Object> {
    public FrameBottomSheetFragment(int headerLayoutRes, int contentLayoutRes) {
        super(headerLayoutRes, contentLayoutRes);
    }

    @Override
    public View createContentView(View view, ViewGroup container) {
        // Checked here because createContentView is the first hook onCreateView calls, so a wrong
        // container fails before any behavior is made.
        if (!(container instanceof FrameLayout)) {
            throw new IllegalStateException("container should be a FrameLayout");
        }
        // Clicks on the sheet should not go through, and the sheet should not take focus.
        view.setClickable(true);
        view.setFocusable(false);
        view.setSoundEffectsEnabled(false);
        return view;
    }

    @Override
    public SquireBottomSheetBehavior<FrameLayout> createBehavior() {
        Context context = requireContext();
        return new SquireBottomSheetBehavior<>(context);
    }

    @Override
    public void setupBehavior(SquireBottomSheetBehavior<FrameLayout> behavior, ViewGroup container) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalStateException("container should be a direct child of CoordinatorLayout");
        }
        ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(behavior);

        // The base call sets the same behavior on these params again, then copies the postponed
        // and dismissible state onto it.
        super.setupBehavior(behavior, container);
    }
}
