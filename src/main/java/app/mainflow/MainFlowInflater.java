/*
 * Builds the main flow screen from a parent ViewGroup. It inflates the main flow layout, looks up
 * each required child view by ID, wraps the drawer's children in a DrawerBinding nested inside a
 * MainFlowBinding, and hands that to a new MainFlowView. The lookups run in a fixed order and stop
 * at the first missing view, whose resource name goes into a NullPointerException.
 * MainFlowView.DefaultViewFactory returns the shared instance of this function.
 */
package app.mainflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.rib.screens.ViewHelpers;

import app.viewbinding.DrawerBinding;
import app.viewbinding.MainFlowBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.MaterialFeedbackButton;
import com.privovik.squireui.widgets.AvatarWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

// Inflates the main flow layout, binds its views and throws when a required view is missing.
public final class MainFlowInflater extends Lambda implements Function1 {
  /**
   * Single shared instance; the class has no fields, so one object can serve every inflation.
   */
  public static final MainFlowInflater INSTANCE = new MainFlowInflater();

  @Override
  public Object invoke(Object obj) {
    // The argument is cast to ViewGroup, so an argument of any other type fails here with a
    // ClassCastException.
    ViewGroup group = (ViewGroup) obj;
    View view = ViewHelpers.inflateLayoutFromGroup(group, R.layout.rib_main_flow, group, false);
    // id always holds the ID about to be looked up in the root, so a null result falls through to
    // the end and reports exactly that ID. For example, if buttonSignIn is absent, the chain exits
    // with id equal to R.id.buttonSignIn.
    int id = R.id.appBarLayout;
    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
    if (appBarLayout != null) {
      id = R.id.button_menu;
      ImageView buttonMenu = (ImageView) ViewBindings.findChildViewById(view, R.id.button_menu);
      if (buttonMenu != null) {
        id = R.id.buttonSignIn;
        MaterialFeedbackButton buttonSignIn = (MaterialFeedbackButton) ViewBindings.findChildViewById(view, R.id.buttonSignIn);
        if (buttonSignIn != null) {
          // The coordinator ID comes from another package's R class rather than this app's, so the
          // coordinator view must carry that resource name.
          id = com.stripe.android.R.id.coordinator;
          CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, com.stripe.android.R.id.coordinator);
          if (coordinator != null) {
            id = R.id.main_flow_container;
            FrameLayout mainFlowContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.main_flow_container);
            if (mainFlowContainer != null) {
              id = R.id.main_header;
              FrameLayout mainHeader = (FrameLayout) ViewBindings.findChildViewById(view, R.id.main_header);
              if (mainHeader != null) {
                id = R.id.navigationDrawer;
                // The drawer is kept as a plain View because the next lookups search inside it
                // rather than in the root.
                View navigationDrawer = ViewBindings.findChildViewById(view, R.id.navigationDrawer);
                if (navigationDrawer != null) {
                  // drawerId does for the drawer's children what id does for the root, so a
                  // missing drawer child is named through the drawer's own resources.
                  int drawerId = R.id.avatar;
                  AvatarWidget avatar = (AvatarWidget) ViewBindings.findChildViewById(navigationDrawer, R.id.avatar);
                  if (avatar != null) {
                    drawerId = R.id.buttonClose;
                    CloseButton buttonClose = (CloseButton) ViewBindings.findChildViewById(navigationDrawer, R.id.buttonClose);
                    if (buttonClose != null) {
                      drawerId = R.id.button_logout;
                      MaterialButton buttonLogout = (MaterialButton) ViewBindings.findChildViewById(navigationDrawer, R.id.button_logout);
                      if (buttonLogout != null) {
                        drawerId = R.id.labelEnv;
                        TextView labelEnv = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.labelEnv);
                        if (labelEnv != null) {
                          drawerId = R.id.menuAppointments;
                          TextView menuAppointments = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.menuAppointments);
                          if (menuAppointments != null) {
                            drawerId = R.id.menuCards;
                            TextView menuCards = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.menuCards);
                            if (menuCards != null) {
                              drawerId = R.id.menu_privacy;
                              TextView menuPrivacy = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.menu_privacy);
                              if (menuPrivacy != null) {
                                drawerId = R.id.menu_support;
                                TextView menuSupport = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.menu_support);
                                if (menuSupport != null) {
                                  drawerId = R.id.menuTerms;
                                  TextView menuTerms = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.menuTerms);
                                  if (menuTerms != null) {
                                    // The drawer root is cast only after its first nine children
                                    // are found, so a drawer that is not a ScrollView fails with
                                    // ClassCastException rather than the missing-view error.
                                    ScrollView scrollView = (ScrollView) navigationDrawer;
                                    drawerId = R.id.navigationView;
                                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(navigationDrawer, R.id.navigationView);
                                    if (navigationView != null) {
                                      drawerId = R.id.textGreeting;
                                      MaterialTextView textGreeting = (MaterialTextView) ViewBindings.findChildViewById(navigationDrawer, R.id.textGreeting);
                                      if (textGreeting != null) {
                                        drawerId = R.id.versionNumber;
                                        TextView versionNumber = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.versionNumber);
                                        if (versionNumber != null) {
                                          drawerId = R.id.viewProfile;
                                          TextView viewProfile = (TextView) ViewBindings.findChildViewById(navigationDrawer, R.id.viewProfile);
                                          if (viewProfile != null) {
                                            drawerId = R.id.viewProfileHolder;
                                            LinearLayout viewProfileHolder = (LinearLayout) ViewBindings.findChildViewById(navigationDrawer, R.id.viewProfileHolder);
                                            if (viewProfileHolder != null) {
                                              // The same ScrollView is passed in two argument
                                              // positions, first and directly after menuTerms.
                                              DrawerBinding drawerBinding = new DrawerBinding(scrollView, avatar, buttonClose,
                                                  buttonLogout, labelEnv, menuAppointments, menuCards, menuPrivacy,
                                                  menuSupport, menuTerms, scrollView, navigationView, textGreeting,
                                                  versionNumber, viewProfile, viewProfileHolder);
                                              // The inflated root must be a DrawerLayout or this
                                              // cast fails; it is then passed as both the first
                                              // and the last argument of MainFlowBinding.
                                              DrawerLayout drawerLayout = (DrawerLayout) view;
                                              MainFlowBinding mainFlowBinding = new MainFlowBinding(drawerLayout, appBarLayout, buttonMenu, buttonSignIn,
                                                  coordinator, mainFlowContainer, mainHeader, drawerBinding, drawerLayout);
                                              // A null relay with mask 2 makes MainFlowView create
                                              // a fresh PublishRelay, because 2 & 2 is 2, which is
                                              // nonzero; each inflation therefore gets its own
                                              // event stream.
                                              return new MainFlowView(mainFlowBinding, null, 2);
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                  // Reached from any failed drawer lookup; drawerId is the last ID tried, and its
                  // name is resolved through the drawer's resources.
                  String message = "Missing required view with ID: ".concat(navigationDrawer.getResources().getResourceName(drawerId));
                  throw new NullPointerException(message);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the seven root lookups fails, before any child of the drawer has
    // been searched.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  public MainFlowInflater() {
    // Arity 1 matches Function1 and the single ViewGroup argument of invoke.
    super(1);
  }
}
