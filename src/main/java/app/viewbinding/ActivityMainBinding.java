/*
 * Holds the main activity layout's containers as public final fields, found once by bind. The
 * banner is wrapped in a ProcessingScreenBinding, so callers reach its icon, title and message in
 * the same way as on that screen.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;

/** Binding of layout/activity_main: the RIB container, the fragment ("MVU") container, alerts and the banner. */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout mainContainer;
    public final FrameLayout mvuContainer;
    public final FrameLayout alertsContainer;
    public final ProcessingScreenBinding notification;

    private ActivityMainBinding(FrameLayout root, FrameLayout mainContainer, FrameLayout mvuContainer,
                                FrameLayout alertsContainer, ProcessingScreenBinding notification) {
        this.root = root;
        this.mainContainer = mainContainer;
        this.mvuContainer = mvuContainer;
        this.alertsContainer = alertsContainer;
        this.notification = notification;
    }

    /**
     * The root view must be a FrameLayout or the cast throws; findViewById gives null for an id
     * the layout lacks.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.main_container),
                rootView.findViewById(R.id.mvu_container),
                rootView.findViewById(R.id.alertsContainer),
                bindNotification(rootView.findViewById(R.id.notification)));
    }

    /** The notification banner (layout/include_main_notification) in ProcessingScreenBinding's variant 0. */
    private static ProcessingScreenBinding bindNotification(ConstraintLayout banner) {
        // The banner view itself fills the first, second and last slots, with its icon, title and
        // message in between; the banner must be present, as its own lookups run on it.
        return new ProcessingScreenBinding(banner, banner, banner.findViewById(R.id.notificationIcon),
                banner.findViewById(R.id.notificationTitle), banner.findViewById(R.id.notificationMessage), banner);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
