/*
 * Holds every view of the choose-location screen: the map view and its placeholder image, the shop
 * lists, the search and nearby buttons, the permission area, the toolbar pieces and the loading
 * and empty states. The constructor assigns its twenty-seven arguments in declaration order, so
 * the caller must pass them in exactly that order. Several share a type (View, FrameLayout,
 * RecyclerView, MotionLayout, OutlineButton) and would still compile if swapped. The getters below
 * give some views role names that animation and list code can use without knowing the layout's
 * ids.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CircleIconButton;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * View binding of rib_choose_location, the map and shop lists of the choose-location screen. The
 * root MotionLayout is both root and ribChooseLocation. BindViewsRunnable looks the views up.
 */
public final class ChooseLocationBinding implements ViewBinding {
    /**
     * The MotionLayout returned by getRoot; ribChooseLocation is a second MotionLayout reference
     * passed in separately.
     */
    public final MotionLayout root;
    public final View background;
    public final MaterialTextView cityName;
    public final CloseButton close;
    public final FrameLayout containerMapMyLocationButton;
    public final TextView emptyView;
    public final RecyclerView fullShopsList;
    /**
     * A Google Maps MapView only draws once its host forwards lifecycle calls such as onCreate and
     * onResume to it.
     */
    public final MapView googleMapView;
    public final View mapBottomGradient;
    public final AppCompatImageView mapImage;
    public final ShimmerFrameLayout mapImageLayout;
    public final CircleIconButton mapMyLocationButton;
    public final OutlineButton nearby;
    public final ProcessingIndicator progressIndicator;
    public final FrameLayout requestPermissionsContainer;
    public final MotionLayout ribChooseLocation;
    public final OutlineButton search;
    public final FrameLayout searchContainer;
    public final CardView searchThisArea;
    public final ProgressBar searchThisAreaProgress;
    public final TextView searchThisAreaText;
    /**
     * shopsList and fullShopsList are two separate RecyclerViews, and each needs its own adapter.
     */
    public final RecyclerView shopsList;
    public final MaterialTextView title;
    public final View titleBackground;
    public final View toolbarBg;
    public final Space toolbarBottom;
    /**
     * A ConstraintLayout Barrier; it draws nothing and takes a position derived from the views it
     * references.
     */
    public final Barrier toolbarBottomGuideline;

    public ChooseLocationBinding(MotionLayout root, View background, MaterialTextView cityName, CloseButton close,
            FrameLayout containerMapMyLocationButton, TextView emptyView, RecyclerView fullShopsList,
            MapView googleMapView, View mapBottomGradient, AppCompatImageView mapImage,
            ShimmerFrameLayout mapImageLayout, CircleIconButton mapMyLocationButton, OutlineButton nearby,
            ProcessingIndicator progressIndicator, FrameLayout requestPermissionsContainer,
            MotionLayout ribChooseLocation, OutlineButton search, FrameLayout searchContainer,
            CardView searchThisArea, ProgressBar searchThisAreaProgress, TextView searchThisAreaText,
            RecyclerView shopsList, MaterialTextView title, View titleBackground, View toolbarBg,
            Space toolbarBottom, Barrier toolbarBottomGuideline) {
        this.root = root;
        this.background = background;
        this.cityName = cityName;
        this.close = close;
        this.containerMapMyLocationButton = containerMapMyLocationButton;
        this.emptyView = emptyView;
        this.fullShopsList = fullShopsList;
        this.googleMapView = googleMapView;
        this.mapBottomGradient = mapBottomGradient;
        this.mapImage = mapImage;
        this.mapImageLayout = mapImageLayout;
        this.mapMyLocationButton = mapMyLocationButton;
        this.nearby = nearby;
        this.progressIndicator = progressIndicator;
        this.requestPermissionsContainer = requestPermissionsContainer;
        this.ribChooseLocation = ribChooseLocation;
        this.search = search;
        this.searchContainer = searchContainer;
        this.searchThisArea = searchThisArea;
        this.searchThisAreaProgress = searchThisAreaProgress;
        this.searchThisAreaText = searchThisAreaText;
        this.shopsList = shopsList;
        this.title = title;
        this.titleBackground = titleBackground;
        this.toolbarBg = toolbarBg;
        this.toolbarBottom = toolbarBottom;
        this.toolbarBottomGuideline = toolbarBottomGuideline;
    }

    /** The list's loading indicator. */
    public ProcessingIndicator getLoader() {
        // Returns the progressIndicator field itself, so code that hides the loader through this
        // getter and code that reads the field act on one view.
        return this.progressIndicator;
    }

    /** The "near me" action button. */
    public OutlineButton getActionButton() {
        // Points at nearby, not search, although both are OutlineButtons.
        return this.nearby;
    }

    /**
     * Role name for searchThisArea. Its progress bar and text are separate fields, so showing or
     * hiding this card does not by itself change them.
     */
    public CardView getSearchThisAreaCard() {
        return this.searchThisArea;
    }

    /**
     * Role name for requestPermissionsContainer; it returns the field unchanged.
     */
    public FrameLayout getPermissionsContainer() {
        return this.requestPermissionsContainer;
    }

    /** The map frame whose rounded outline clips it while the list expands or collapses. */
    public ShimmerFrameLayout getClippedContainer() {
        return this.mapImageLayout;
    }

    /** The gradient under the map that fades out when the list expands. */
    public View getShadow() {
        return this.mapBottomGradient;
    }

    /** The toolbar background that is raised above the list in full-screen mode. */
    public View getShadowFrame() {
        return this.toolbarBg;
    }

    @Override
    public View getRoot() {
        // Returns root, not ribChooseLocation.
        return this.root;
    }
}
