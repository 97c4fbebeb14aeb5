/*
 * Holds the navigation drawer's views, which the caller finds and passes in, so this binding
 * neither inflates nor looks anything up. The constructor stores each argument unchanged in the
 * public field of the same name. MainFlowBinding keeps one of these as its navigationDrawer field
 * and reaches the drawer's views through it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.widgets.AvatarWidget;

/**
 * The main flow's navigation drawer (in rib_main_flow): the profile header, the menu entries,
 * sign out and the version labels. The root is the drawer's ScrollView.
 */
public final class DrawerBinding implements ViewBinding {
    public final ScrollView root;
    public final AvatarWidget avatar;
    public final CloseButton buttonClose;
    public final MaterialButton buttonLogout;
    public final TextView labelEnv;
    public final TextView menuAppointments;
    public final TextView menuCards;
    public final TextView menuPrivacy;
    public final TextView menuSupport;
    public final TextView menuTerms;
    /**
     * This field is filled from its own constructor argument, separate from root. Whether both
     * fields name the same ScrollView depends only on what the caller passes.
     */
    public final ScrollView navigationDrawer;
    public final NavigationView navigationView;
    public final MaterialTextView textGreeting;
    public final TextView versionNumber;
    public final TextView viewProfile;
    public final LinearLayout viewProfileHolder;

    /**
     * Takes every view already found, and no argument is checked for null. A view the caller could
     * not find therefore surfaces only later, when its field is first used.
     */
    public DrawerBinding(ScrollView root, AvatarWidget avatar, CloseButton buttonClose, MaterialButton buttonLogout,
            TextView labelEnv, TextView menuAppointments, TextView menuCards, TextView menuPrivacy, TextView menuSupport,
            TextView menuTerms, ScrollView navigationDrawer, NavigationView navigationView, MaterialTextView textGreeting,
            TextView versionNumber, TextView viewProfile, LinearLayout viewProfileHolder) {
        this.root = root;
        this.avatar = avatar;
        this.buttonClose = buttonClose;
        this.buttonLogout = buttonLogout;
        this.labelEnv = labelEnv;
        this.menuAppointments = menuAppointments;
        this.menuCards = menuCards;
        this.menuPrivacy = menuPrivacy;
        this.menuSupport = menuSupport;
        this.menuTerms = menuTerms;
        this.navigationDrawer = navigationDrawer;
        this.navigationView = navigationView;
        this.textGreeting = textGreeting;
        this.versionNumber = versionNumber;
        this.viewProfile = viewProfile;
        this.viewProfileHolder = viewProfileHolder;
    }

    /**
     * Returns the root as a plain View, so callers that need ScrollView methods must read the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
