/*
 * Inflates the root layout for the given parent without attaching it, looks up the two required
 * frames, and wraps them in a SwitchableRootBinding for a new RootView. If a frame is missing,
 * creation stops with a NullPointerException that names the resource.
 */
package app.root;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.auth.WindowInsetsHolder;
import app.rib.screens.ViewHelpers;
import app.viewbinding.SwitchableRootBinding;
import com.privovik.SquireMOTW.R;

public final class RootViewCreator extends Lambda implements Function1 {
    public final WindowInsetsHolder deps;

    public RootViewCreator(WindowInsetsHolder windowInsetsHolder) {
        super(1);
        this.deps = windowInsetsHolder;
    }

    @Override
    public Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_root, viewGroup, false);
        // i records which ID is being looked up, so the error names the first one missing. For
        // example, if root_content exists but splashContent does not, i holds splashContent when
        // the exception is built.
        int i = R.id.root_content;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.root_content);
        if (frameLayout != null) {
            i = R.id.splashContent;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.splashContent);
            if (frameLayout2 != null) {
                // The layout root must itself be a FrameLayout, or this cast throws; it is passed
                // twice to the binding.
                FrameLayout frameLayout3 = (FrameLayout) inflateLayoutFromGroup;
                return new RootView(deps, new SwitchableRootBinding(frameLayout3, frameLayout3, frameLayout, frameLayout2, 1), null, 4);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
