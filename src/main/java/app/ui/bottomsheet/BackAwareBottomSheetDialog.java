/*
 * A bottom sheet dialog that draws edge to edge, cannot be cancelled, dismisses with an animation
 * and hands each back press to a supplied callback. findBehavior supplies a
 * SquireBottomSheetBehavior. ensureContainer builds the container and then detaches the dialog's
 * own sheet callback from that behavior, and getBehavior creates both the first time it is called.
 */
package app.ui.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.privovik.SquireMOTW.R;
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetDialog;

import androidx.core.view.WindowCompat;

import kotlin.Unit;

public class BackAwareBottomSheetDialog extends MaterialBottomSheetDialog {
    /**
     * Runs on every back press, and the dialog does not close on its own, so this callback decides
     * what back does.
     */
    public final Function0<Unit> backButtonCallback;

    @Override
    public MaterialBottomSheetBehavior<FrameLayout> findBehavior(FrameLayout bottomSheet) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // Always builds the custom behavior from the sheet's context, and the cast in getBehavior
        // depends on this type.
        return (MaterialBottomSheetBehavior<FrameLayout>) new SquireBottomSheetBehavior<FrameLayout>(bottomSheet.getContext());
    }

    @Override
    public FrameLayout ensureContainer() {
        try {
            FrameLayout frameLayout = super.ensureContainer();
            Intrinsics.checkNotNullExpressionValue(frameLayout, "{\n      super.ensureContainerAndBehavior()\n    }");
            return frameLayout;
        } finally {
            // This sits in a finally block, so the removal runs whether super returns or throws.
            // After that the behavior no longer notifies the dialog's bottomSheetCallback.
            this.behavior.callbacks.remove(this.bottomSheetCallback);
        }
    }

    public BackAwareBottomSheetDialog(Context context, Function0<Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "backButtonCallback");
        this.backButtonCallback = callback;
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // The window is asserted non-null first, then window flag 2 is cleared and the sheet
        // animation style is set on the window's attributes.
        window.clearFlags(2);
        window.getAttributes().windowAnimations = R.style.SquireBottomSheetAnimationStyle;
    }

    @Override
    public SquireBottomSheetBehavior<FrameLayout> getBehavior() {
        if (this.behavior == null) {
            // The behavior is created lazily: the first call builds the container and its
            // behavior.
            ensureContainer();
        }
        return (SquireBottomSheetBehavior<FrameLayout>) this.behavior;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Turns off fits-system-windows on the decor, the container and the coordinator so content
        // lays out behind the system bars. Each view is looked up and skipped if it is absent.
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        View findViewById = findViewById(com.privovik.entities.R.id.container);
        if (findViewById != null) {
            findViewById.setFitsSystemWindows(false);
        }
        View findViewById2 = findViewById(com.stripe.android.R.id.coordinator);
        if (findViewById2 != null) {
            findViewById2.setFitsSystemWindows(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so a back press never dismisses the dialog by default.
        this.backButtonCallback.invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set after super.onCreate, so they hold once creation has finished.
        this.dismissWithAnimation = true;
        this.cancelable = false;
    }
}
