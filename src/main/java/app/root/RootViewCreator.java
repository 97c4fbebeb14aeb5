package app.root;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.auth.WindowInsetsHolder;
import app.rib.screens.ViewHelpers;
import app.viewbinding.SwitchableRootBinding;
import com.privovik.SquireMOTW.R;

public final class RootViewCreator extends gw.l_2 implements fw.l_2 {
    public final WindowInsetsHolder deps;

    public RootViewCreator(WindowInsetsHolder windowInsetsHolder) {
        super(1);
        this.deps = windowInsetsHolder;
    }

    @Override
    public Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        gw.j_2.e(viewGroup, "it");
        // Inflates rib_root. A missing child makes this method throw instead of returning null.
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_root, viewGroup, false);
        // i holds the id currently being looked up, so the exception names the view that is
        // missing.
        int i = R.id.root_content;
        FrameLayout frameLayout = (FrameLayout) w2.c_2.q(inflateLayoutFromGroup, R.id.root_content);
        if (frameLayout != null) {
            i = R.id.splashContent;
            FrameLayout frameLayout2 = (FrameLayout) w2.c_2.q(inflateLayoutFromGroup, R.id.splashContent);
            if (frameLayout2 != null) {
                FrameLayout frameLayout3 = (FrameLayout) inflateLayoutFromGroup;
                // Passing null together with flag 4 makes RootView create its own relay.
                return new RootView(deps, new SwitchableRootBinding(frameLayout3, frameLayout3, frameLayout, frameLayout2, 1), null, 4);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
