package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import app.mainflow.MainFlowLoadingView;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.MaterialFeedbackButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * The main flow (rib_main_flow): the header with the menu and sign-in buttons, the content
 * container and the navigation drawer. The root is the DrawerLayout.
 */
public final class MainFlowBinding implements ViewBinding {
    public final DrawerLayout root;
    public final AppBarLayout appBar;
    public final ImageView menuButton;
    public final MaterialFeedbackButton signInButton;
    public final CoordinatorLayout coordinator;
    public final FrameLayout mainFlowContainer;
    /** The home content (shops or appointments) goes here: the same view as mainFlowContainer. */
    public final FrameLayout contentContainer;
    public final FrameLayout mainHeader;
    public final DrawerBinding navigationDrawer;
    public final DrawerLayout drawerLayout;
    /** The overlay over the home content that holds the sign-out progress. */
    public final MainFlowLoadingView loadingView;
    /** The sign-out progress, inside loadingView. */
    public final ProcessingIndicator progressView;

    public MainFlowBinding(DrawerLayout root, AppBarLayout appBar, ImageView menuButton,
            MaterialFeedbackButton signInButton, CoordinatorLayout coordinator, FrameLayout mainFlowContainer,
            FrameLayout mainHeader, DrawerBinding navigationDrawer, DrawerLayout drawerLayout) {
        this.root = root;
        this.appBar = appBar;
        this.menuButton = menuButton;
        this.signInButton = signInButton;
        this.coordinator = coordinator;
        this.mainFlowContainer = mainFlowContainer;
        this.contentContainer = mainFlowContainer;
        this.mainHeader = mainHeader;
        this.navigationDrawer = navigationDrawer;
        this.drawerLayout = drawerLayout;
        this.loadingView = root.findViewById(R.id.loadingView);
        this.progressView = root.findViewById(R.id.progressView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
