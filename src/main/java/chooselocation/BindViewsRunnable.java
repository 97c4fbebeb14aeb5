/*
 * Binds the choose-location layout held in rootView. It looks up every required child view by id,
 * builds a ChooseLocationBinding from them and stores it on the owner. It then wires both shop
 * lists, the click listeners, snapping and the MotionLayout constraint sets. If any view is
 * missing, the labeled block is left early and run throws with the resource name of that id. On
 * success it replays the owner's last view state through render. When a container is given,
 * rootView then takes the place of the owner's placeholder in it. The owner's listAdapter,
 * shopsAdapter and lastViewState are read when run executes, so whatever they hold at that moment
 * is what gets bound.
 */
package chooselocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.CircleIconButton;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import chooselocation.OwnerClickListener;
import app.viewbinding.ChooseLocationBinding;
import app.divider2.SpaceItemDecoration;
import app.signin.ClickHandler;
import chooselocation.BindingActionListener;
import app.booking.module.SnapIndexListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Holds the inflated root, the owner and the target container, so that the binding work can be
 * handed on as a Runnable and executed later.
 */
public final class BindViewsRunnable implements Runnable {
  /**
   * Inflated layout searched for every required child; its root is cast to MotionLayout, so a root
   * of any other type fails with ClassCastException.
   */
  public final View rootView;

  public final ChooseLocationView owner;

  /**
   * Parent that receives rootView in place of the owner's placeholder; when it is null, both the
   * removal and the add are skipped and rootView stays unattached.
   */
  public final ViewGroup container;

  public BindViewsRunnable(View rootView, ChooseLocationView owner, ViewGroup container) {
    this.rootView = rootView;
    this.owner = owner;
    this.container = container;
  }

  @Override
  public final void run() {
    View rootView = this.rootView;
    ChooseLocationView owner = this.owner;
    ViewGroup container = this.container;
    int id;
    // Leaving this block early means a required view is missing; id holds the one that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so the exception names
      // only the first absent id, even when several are missing.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.cityName;
      // Each found view is cast to its expected class; a view of another type throws
      // ClassCastException rather than the missing-view error below.
      MaterialTextView cityName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }
      id = R.id.close;
      CloseButton close = (CloseButton) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.containerMapMyLocationButton;
      FrameLayout containerMapMyLocationButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMapMyLocationButton == null) {
        break missingId;
      }
      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.fullShopsList;
      RecyclerView fullShopsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fullShopsList == null) {
        break missingId;
      }
      id = R.id.googleMapView;
      MapView googleMapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }
      id = R.id.mapBottomGradient;
      View mapBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomGradient == null) {
        break missingId;
      }
      id = R.id.mapImage;
      AppCompatImageView mapImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }
      id = R.id.mapImageLayout;
      ShimmerFrameLayout mapImageLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapImageLayout == null) {
        break missingId;
      }
      id = R.id.mapMyLocationButton;
      CircleIconButton mapMyLocationButton = (CircleIconButton) ViewBindings.findChildViewById(rootView, id);
      if (mapMyLocationButton == null) {
        break missingId;
      }
      id = R.id.nearby;
      OutlineButton nearby = (OutlineButton) ViewBindings.findChildViewById(rootView, id);
      if (nearby == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      ProcessingIndicator progressIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.requestPermissionsContainer;
      FrameLayout requestPermissionsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionsContainer == null) {
        break missingId;
      }
      // This casts the root itself and is not a lookup, so it cannot break out of the block; the
      // same root object is passed twice to the binding constructor.
      MotionLayout root = (MotionLayout) rootView;
      id = R.id.search;
      OutlineButton search = (OutlineButton) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = R.id.searchContainer;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      id = R.id.search_this_area;
      CardView searchThisArea = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchThisArea == null) {
        break missingId;
      }
      id = R.id.search_this_area_progress;
      ProgressBar searchThisAreaProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaProgress == null) {
        break missingId;
      }
      id = R.id.search_this_area_text;
      TextView searchThisAreaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaText == null) {
        break missingId;
      }
      id = R.id.shopsList;
      RecyclerView shopsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shopsList == null) {
        break missingId;
      }
      id = com.stripe.android.R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.titleBackground;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }
      id = R.id.toolbarBg;
      View toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }
      id = R.id.toolbarBottom;
      Space toolbarBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }
      id = R.id.toolbarBottomGuideline;
      Barrier toolbarBottomGuideline = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomGuideline == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; arguments must follow the constructor's parameter
      // order, since several share a type (three FrameLayouts, two RecyclerViews, two
      // OutlineButtons) and a swap would still compile.
      ChooseLocationBinding binding = new ChooseLocationBinding(root, background, cityName, close,
          containerMapMyLocationButton, emptyView, fullShopsList, googleMapView, mapBottomGradient, mapImage,
          mapImageLayout, mapMyLocationButton, nearby, progressIndicator, requestPermissionsContainer, root,
          search, searchContainer, searchThisArea, searchThisAreaProgress, searchThisAreaText, shopsList,
          title, titleBackground, toolbarBg, toolbarBottom, toolbarBottomGuideline);
      // Stored before the listeners are attached and before render runs, because code such as
      // RoundedFrameProvider reads owner.binding and throws if it is still null.
      owner.binding = binding;

      shopsList.setAdapter(owner.listAdapter);
      shopsList.setHasFixedSize(true);
      shopsList.setLayoutManager(new LinearLayoutManager(ViewUtils.getContext(binding)));
      // Vertical list with default animation; its spacing below is getDimension cast to int first
      // and then integer-divided by 2, e.g. 13.5 px becomes 13 and then 6.
      shopsList.setItemAnimator(new DefaultItemAnimator());
      // 6 and null select the Kotlin default arguments of the decoration's constructor
      shopsList.addItemDecoration(new SpaceItemDecoration((int) ViewUtils.getContext(binding)
          .getResources()
          .getDimension(R.dimen.grid_1_5) / 2, false, false, 6, null));

      // Click targets call back into the owner, and close also gets the binding; each listener
      // receives an int argument alongside.
      close.setOnClickListener(new BindingActionListener(binding, owner, 2));
      nearby.setOnClickListener(new ActionClickListener(owner, 11));
      search.setOnClickListener(new ExtendedActionClickListener(owner, 7));

      // Two one-shot pre-draw listeners on fullShopsList run before its next draw: a
      // MapWidthUpdater, and a ClearAlphaRunnable that hides the map bottom gradient. Only the
      // first handle is kept in owner.preDrawListener.
      Context context = ViewUtils.getContext(binding);
      owner.preDrawListener = OneShotPreDrawListener.add(fullShopsList,
          new MapWidthUpdater(fullShopsList, context, binding, owner));
      OneShotPreDrawListener.add(fullShopsList, new ClearAlphaRunnable(fullShopsList, binding));
      fullShopsList.setHasFixedSize(true);
      // Horizontal, non-reversed layout for the second shop list, which is paged by the snap
      // helper below.
      LinearLayoutManager layoutManager = new LinearLayoutManager(fullShopsList.getContext(),
          RecyclerView.HORIZONTAL, false);
      // Unlike shopsList, this list runs with no item animator.
      fullShopsList.setItemAnimator(null);
      fullShopsList.setLayoutManager(layoutManager);
      // Spacing here is grid_2 truncated to int without halving, e.g. 16.8 px gives 16.
      fullShopsList.addItemDecoration(new SpaceItemDecoration((int) fullShopsList.getContext()
          .getResources()
          .getDimension(R.dimen.grid_2), false, false, 6, null));
      fullShopsList.setAdapter(owner.shopsAdapter);

      // The snap helper settles one item at a time; SnapIndexListener, set to
      // NOTIFY_ON_SCROLL_STATE_IDLE, passes the snapped index to ShopItemClickListener, and
      // SnapScaleListener receives the same helper.
      PagerSnapHelper snapHelper = new PagerSnapHelper();
      ShopItemClickListener indexListener = new ShopItemClickListener(owner);
      SnapIndexListener.Behavior behavior = SnapIndexListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE;
      snapHelper.attachToRecyclerView(fullShopsList);
      fullShopsList.addOnScrollListener(new SnapIndexListener(snapHelper, indexListener, behavior));
      fullShopsList.addOnScrollListener(new SnapScaleListener(fullShopsList, snapHelper));

      // The search container and the background both route taps to the owner through
      // OwnerClickListener, each with its own int argument.
      searchContainer.setOnClickListener(new OwnerClickListener(owner, 4));
      background.setOnClickListener(new OwnerClickListener(owner, 3));

      // Visibility 8 is View.GONE; writing it into every constraint set keeps these five views
      // gone whichever state or transition MotionLayout applies, since constraint sets carry their
      // own visibility.
      int[] constraintSetIds = root.getConstraintSetIds();
      // Throws if the id array is null, instead of failing later inside the loop.
      Intrinsics.checkNotNullExpressionValue(constraintSetIds, "binding.ribChooseLocation.constraintSetIds");
      for (int constraintSetId : constraintSetIds) {
        ConstraintSet constraintSet = binding.ribChooseLocation.getConstraintSet(constraintSetId);
        constraintSet.setVisibility(R.id.mapImageLayout, 8);
        constraintSet.setVisibility(R.id.search, 8);
        constraintSet.setVisibility(R.id.searchContainer, 8);
        constraintSet.setVisibility(R.id.googleMapView, 8);
        constraintSet.setVisibility(R.id.mapMyLocationButton, 8);
      }

      // Replays the owner's last stored state onto the new views; when it is null, nothing is
      // rendered and the views keep their layout defaults.
      ChooseLocationContract.ViewState lastViewState = owner.lastViewState;
      if (lastViewState != null) {
        owner.render(lastViewState);
      }
      // The placeholder is removed before rootView is added, so the container ends up holding only
      // one of the two.
      if (container != null) {
        container.removeView(owner.placeholderBinding.getRoot());
      }
      if (container != null) {
        container.addView(rootView);
      }
      // Returning here skips the missing-view exception below.
      return;
    }
    // Reached only by a break; id is the view that was not found, e.g. a layout lacking shopsList
    // reports that id's full resource name in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
