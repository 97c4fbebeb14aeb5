/*
 * Shows the sheet inside a BackAwareBottomSheetDialog instead of the fragment's own container.
 * onCreateView postpones the enter transition and posts its release, then the base onCreateView
 * calls createContentView, which builds and shows the dialog around the sheet root and returns an
 * empty FrameLayout. createBehavior then returns the dialog's behavior, which setupBehavior
 * extends with the theme's scrim. The dialog field must be set by createContentView before
 * createBehavior runs, and onDestroyView dismisses it.
 */
package app.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import ui.scrim.ScrimInfo;

/**
 * Variant of {@link BaseBottomSheetFragment2} whose content is shown inside a
 * {@link BackAwareBottomSheetDialog}; the fragment itself only returns an empty placeholder view.
 */
public abstract class ComposeBottomSheetFragment<State, Msg, Deps> extends BaseBottomSheetFragment2<State, Msg, Deps> {
    /**
     * Set in createContentView and cleared in onDestroyView, so it is null while the fragment has
     * no view.
     */
    public BackAwareBottomSheetDialog dialog;

    public ComposeBottomSheetFragment(int headerLayoutRes, int contentLayoutRes) {
        super(headerLayoutRes, contentLayoutRes);
    }

    public ComposeBottomSheetFragment(int contentLayoutRes) {
        this(0, contentLayoutRes);
    }

    @Override
    public View createContentView(View view, ViewGroup container) {
        FragmentActivity activity = requireActivity();
        Function0<Unit> backAction = getBackAction();
        BackAwareBottomSheetDialog dialog = new BackAwareBottomSheetDialog(activity, backAction);
        dialog.setContentView(view);
        dialog.show();
        // The callback that runs onDismissAction when the state becomes 5 is only registered
        // later, in setupBehavior.
        dialog.getBehavior().setState(5);
        this.dialog = dialog;
        // A dummy view keeps this compatible with the other base fragments.
        Context context = view.getContext();
        return new FrameLayout(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skipped when a postponement is already pending, so no second release is posted. The
        // release runs on a later animation frame, after the base onCreateView has created the
        // behavior and setupBehavior has passed the postponed flag to it.
        if (!enterTransitionPostponed) {
            postponeEnterTransition();
            if (container != null) {
                container.postOnAnimation(this::startPostponedEnterTransition);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
    }

    @Override
    public SquireBottomSheetBehavior<FrameLayout> createBehavior() {
        BackAwareBottomSheetDialog currentDialog = dialog;
        Objects.requireNonNull(currentDialog);
        return currentDialog.getBehavior();
    }

    @Override
    public void setupBehavior(SquireBottomSheetBehavior<FrameLayout> behavior, ViewGroup container) {
        super.setupBehavior(behavior, container);
        // Use the scrim appearance given by the current theme.
        ScrimInfo.Factory companion = ScrimInfo.Factory;
        Context context = container.getContext();
        ScrimInfo scrimAppearance = companion.fromContext(context);
        behavior.setScrimInfo(scrimAppearance);
    }
}
