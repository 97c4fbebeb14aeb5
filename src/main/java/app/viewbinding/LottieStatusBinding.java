/*
 * Holds the views of a status screen for one of two layouts: an animation with text lines (variant
 * 0), or a coordinator layout with a card, a button and an indicator (variant 1). The Object
 * fields take different classes in each variant, so callers cast them according to variant. Only
 * titleView is a TextView in both.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

import androidx.viewbinding.ViewBinding;

public final class LottieStatusBinding implements ViewBinding {
    /**
     * Any View in variant 0 and a CoordinatorLayout in variant 1.
     */
    public final Object rootView;

    public final Object lottieView;

    public final Object contentLayout;

    /**
     * In variant 1 this holds the footerText argument, the only TextView that constructor
     * receives.
     */
    public final TextView titleView;

    public final Object subtitleView;

    public final Object actionView;

    public final Object footerView;

    public final int variant;

    public LottieStatusBinding(View rootView, LottieAnimationView lottieView, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView, TextView actionView, TextView footerView) {
        this.variant = 0;
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    /**
     * Places arguments into fields by position, not by name; for example, contentLayout holds the
     * PrimaryButton and actionView holds the ProcessingIndicator.
     */
    public LottieStatusBinding(CoordinatorLayout rootLayout, LinearLayout contentLayout, PrimaryButton footerButton, CardView cardLayout, ProcessingIndicator headerView, CoordinatorLayout titleView, TextView footerText) {
        this.variant = 1;
        this.rootView = rootLayout;
        this.lottieView = contentLayout;
        this.contentLayout = footerButton;
        this.subtitleView = cardLayout;
        this.actionView = headerView;
        this.footerView = titleView;
        this.titleView = footerText;
    }

    @Override
    public View getRoot() {
        // Both branches return the same object; the cast only restates its class for each variant.
        switch (this.variant){
            case 0:
                return (View) this.rootView;
            default:
                return (CoordinatorLayout) this.rootView;
        }
    }
}
