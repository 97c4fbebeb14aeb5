package databinding;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of rib_signup (SignupViewFactory.java): the frame the sign-up steps are shown in. */
public final class RibSignupBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;

    public RibSignupBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
