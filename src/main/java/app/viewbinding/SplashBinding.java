package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * Views of the splash screen (layout splash_branded), looked up by SplashView: the retry button,
 * the failure label and the progress indicator shown while the app starts, and the logo. The root
 * is itself the content that moves away when the splash ends.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /** The layout's root under the name generated bindings give it (the root view reads it so). */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final OutlineButton retryButton;
    @NonNull public final MaterialTextView failedLabel;
    @NonNull public final ProcessingIndicator progress;
    @NonNull public final ConstraintLayout splashContent;
    @NonNull public final ImageView splashLogo;

    public SplashBinding(@NonNull ConstraintLayout root, @NonNull OutlineButton retryButton,
            @NonNull MaterialTextView failedLabel, @NonNull ProcessingIndicator progress,
            @NonNull ConstraintLayout splashContent, @NonNull ImageView splashLogo) {
        this.root = root;
        this.rootView = root;
        this.retryButton = retryButton;
        this.failedLabel = failedLabel;
        this.progress = progress;
        this.splashContent = splashContent;
        this.splashLogo = splashLogo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
