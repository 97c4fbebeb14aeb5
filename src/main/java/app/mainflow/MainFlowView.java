/*
 * Renders the main flow screen and turns its clicks into actions. The constructor attaches a
 * listener to each button and drawer entry, and the link and menu listeners push actions into the
 * shared PublishRelay that subscribe exposes. accept redraws the screen from a MainFlowState. It
 * fills in the greeting and avatar, then uses the mode's ordinal to set the drawer lock, the
 * sign-in button's text, and which of the sign-in and menu buttons show. Child screens are placed
 * inside mainFlowContainer.
 */
package app.mainflow;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.addcard.ClickDispatcher;
import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import app.addtip.TipClickListener;
import app.feature.handlers.DispatchingConsumer;

import app.viewbinding.MainFlowBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;

import calbevel.ViewClickHandler;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observer;

public final class MainFlowView implements MainFlowContract2 {
  public final MainFlowBinding binding;
  /**
   * Listeners that hold this view push actions here through this field; subscribe passes observers
   * straight to it.
   */
  public final PublishRelay<MainFlowContract.Action> events;
  public final ViewGroup root;
  public final Consumer<MainFlowContract.MainFlowMode> navigationEvents;

  /**
   * events is assigned before any listener holding this view is attached. Each listener's kind
   * number picks its branch; for LinkClickListener, 0 opens the privacy link, 1 sends NavigateHome
   * from the profile text, and 2 opens the terms link.
   */
  private MainFlowView(MainFlowBinding mainFlowBinding, PublishRelay<MainFlowContract.Action> eventRelay) {
    this.binding = mainFlowBinding;
    this.events = eventRelay;
    this.root = mainFlowBinding.root;
    mainFlowBinding.navigationDrawer.buttonClose.setOnClickListener(new ClickDispatcher(mainFlowBinding, 7));
    mainFlowBinding.navigationDrawer.avatar.setOnClickListener(new ClickActionListener(mainFlowBinding, this, 0));
    mainFlowBinding.navigationDrawer.viewProfileHolder.setOnClickListener(new MenuItemClickListener(mainFlowBinding, this, 0));
    mainFlowBinding.navigationDrawer.viewProfile.setOnClickListener(new LinkClickListener(mainFlowBinding, this, 1));
    mainFlowBinding.menuButton.setOnClickListener(new ActionClickListener(mainFlowBinding, 17));
    mainFlowBinding.signInButton.setOnClickListener(new ExtendedActionClickListener(this, 12));
    mainFlowBinding.navigationDrawer.buttonLogout.setOnClickListener(new TipClickListener(mainFlowBinding, this, 12));
    mainFlowBinding.navigationDrawer.menuAppointments.setOnClickListener(new ClickActionListener(mainFlowBinding, this, 1));
    mainFlowBinding.navigationDrawer.menuCards.setOnClickListener(new MenuItemClickListener(mainFlowBinding, this, 1));
    mainFlowBinding.navigationDrawer.menuTerms.setOnClickListener(new LinkClickListener(mainFlowBinding, this, 2));
    mainFlowBinding.navigationDrawer.menuPrivacy.setOnClickListener(new LinkClickListener(mainFlowBinding, this, 0));
    mainFlowBinding.navigationDrawer.menuSupport.setOnClickListener(new ViewClickHandler(mainFlowBinding, this, 2));
    TextView textView = mainFlowBinding.navigationDrawer.labelEnv;
    // The constant "release" is compared with itself, which is true, so setVisible always receives
    // false; the label text is still set on the next line.
    ViewUtils.setVisible(textView, !Intrinsics.areEqual("release", "release"));
    mainFlowBinding.navigationDrawer.labelEnv.setText("release");
    mainFlowBinding.navigationDrawer.navigationView.setOnApplyWindowInsetsListener(WindowInsetsPassThrough.INSTANCE);
    this.navigationEvents = new DispatchingConsumer(this, 16);
  }

  @Override
  public ViewGroup getAndroidView() {
    return this.root;
  }

  @Override
  public void accept(MainFlowContract.MainFlowState obj) {
    // The cast repeats the parameter's declared type, so it cannot fail here.
    MainFlowContract.MainFlowState mainFlowState = (MainFlowContract.MainFlowState) obj;
    MainFlowBinding viewBinding = this.binding;
    // The greeting and avatar are refreshed for every state, whatever the mode, before the mode
    // branch runs.
    viewBinding.navigationDrawer.textGreeting.setText(ViewUtils.formatString(viewBinding, R.string.greeting, mainFlowState.name));
    this.binding.navigationDrawer.avatar.bind(mainFlowState.avatarUrl, mainFlowState.name, mainFlowState.email);
    // Modes are told apart by ordinals 0 to 3. Any other ordinal updates only the greeting and
    // avatar and leaves the header, buttons and drawer lock as the previous state set them.
    int ordinal = mainFlowState.mode.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          // Ordinal 3 is the only mode that unlocks the drawer (lock mode 0) and shows the menu
          // button; the sign-in button becomes INVISIBLE (4), so it still takes its space.
          if (ordinal == 3) {
            viewBinding.drawerLayout.setDrawerLockMode(0);
            viewBinding.mainHeader.setVisibility(0);
            viewBinding.signInButton.setVisibility(4);
            viewBinding.menuButton.setVisibility(0);
            return;
          }
          return;
        }
        // Ordinals 1 and 2 share one layout, with the drawer locked closed (1) and the menu button
        // invisible, and differ only in the sign-in button's label.
        viewBinding.drawerLayout.setDrawerLockMode(1);
        viewBinding.mainHeader.setVisibility(0);
        viewBinding.signInButton.setVisibility(0);
        MainFlowBinding buttonBinding = this.binding;
        buttonBinding.signInButton.setText(ViewUtils.getContext(buttonBinding).getString(R.string.sign_in));
        viewBinding.menuButton.setVisibility(4);
        return;
      }
      viewBinding.drawerLayout.setDrawerLockMode(1);
      viewBinding.mainHeader.setVisibility(0);
      viewBinding.signInButton.setVisibility(0);
      MainFlowBinding buttonBinding = this.binding;
      buttonBinding.signInButton.setText(ViewUtils.getContext(buttonBinding).getString(R.string.main_flow_button_sign_up_sign_in));
      viewBinding.menuButton.setVisibility(4);
      return;
    }
    // Ordinal 0 labels the sign-in button with the lookup string and otherwise gives the same
    // layout as ordinals 1 and 2.
    viewBinding.signInButton.setVisibility(0);
    MainFlowBinding buttonBinding = this.binding;
    buttonBinding.signInButton.setText(ViewUtils.getContext(buttonBinding).getString(R.string.lookup));
    viewBinding.drawerLayout.setDrawerLockMode(1);
    viewBinding.drawerLayout.setDrawerLockMode(1);
    viewBinding.mainHeader.setVisibility(0);
    viewBinding.menuButton.setVisibility(4);
  }

  @Override
  public ViewGroup getParentViewForChild(Node<?> router) {
    FrameLayout frameLayout = this.binding.mainFlowContainer;
    return frameLayout;
  }

  @Override
  public Consumer<MainFlowContract.MainFlowMode> getNavigationEvents() {
    return this.navigationEvents;
  }

  @Override
  public void subscribe(Observer<? super MainFlowContract.Action> observer) {
    // A PublishRelay does not replay, so each observer receives only the actions emitted after it
    // subscribes.
    this.events.subscribe(observer);
  }

  public static final class DefaultViewFactory implements MainFlowContract.ViewFactory {
    @Override
    public Object invoke(Object obj) {
      // The argument is ignored and the inflater function itself is returned, not a view; calling
      // that function with a parent ViewGroup builds the view.
      return MainFlowInflater.INSTANCE;
    }
  }

  // Bit 2 of mask asks for a fresh event relay instead of the given one.
  public MainFlowView(MainFlowBinding mainFlowBinding, PublishRelay<MainFlowContract.Action> eventRelay, int mask) {
    // MainFlowInflater passes null with mask 2, and 2 & 2 = 2 selects PublishRelay.create(); mask
    // 0 would keep the given relay, even a null one.
    this(mainFlowBinding, (mask & 2) != 0 ? PublishRelay.create() : eventRelay);
  }
}
