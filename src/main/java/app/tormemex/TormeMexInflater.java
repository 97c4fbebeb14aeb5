/*
 * Turns a parent ViewGroup into the environment-chooser view. Required children are fetched one by
 * one in a fixed order. The first missing child stops the chain, and the id then held in n2 is
 * reported in a NullPointerException.
 */
package app.tormemex;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.rib.screens.ViewHelpers;

import app.viewbinding.MultiStateBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Inflates rib_choose_environment, binds its children into a MultiStateBinding and returns a
 * TormeMexViewImpl. DefaultViewFactory always hands out this shared INSTANCE.
 */
public final class TormeMexInflater
extends Lambda
implements Function1 {
    /**
     * Holds no state, so one instance serves every inflation.
     */
    public static final TormeMexInflater INSTANCE = new TormeMexInflater();

    public TormeMexInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        ViewGroup viewGroup = (ViewGroup)object;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_choose_environment, viewGroup, false);
        // n2 is updated before each lookup. For example, if environmentsList is missing, the chain
        // stops with n2 equal to R.id.environmentsList and the message names that id.
        int n2 = R.id.appVersion;
        MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.appVersion);
        if (materialTextView != null) {
            n2 = R.id.cardTitle;
            MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.cardTitle);
            if (materialTextView2 != null) {
                n2 = R.id.close;
                CloseButton closeButton = (CloseButton)ViewBindings.findChildViewById(view, R.id.close);
                if (closeButton != null) {
                    n2 = R.id.endGuideline;
                    Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, R.id.endGuideline);
                    if (guideline != null) {
                        n2 = R.id.environmentsList;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.environmentsList);
                        if (recyclerView != null) {
                            n2 = R.id.ribChooseCardSmall;
                            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.ribChooseCardSmall);
                            if (constraintLayout != null) {
                                // The root must be a FrameLayout. It is passed to
                                // MultiStateBinding twice, as the root and again in the slot after
                                // ribChooseCardSmall.
                                FrameLayout frameLayout = (FrameLayout)view;
                                n2 = R.id.splash_logo;
                                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.splash_logo);
                                if (imageView != null) {
                                    n2 = R.id.startGuideline;
                                    Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, R.id.startGuideline);
                                    if (guideline2 != null) {
                                        // TormeMexViewImpl casts the binding's footerContainer to
                                        // RecyclerView, closeButton to CloseButton and headerView
                                        // to MaterialTextView. The positional order here must keep
                                        // those fields holding the matching views. Passing null
                                        // with mask 2 gives 2 & 2 != 0, so the view creates its
                                        // own PublishRelay.
                                        return new TormeMexViewImpl(new MultiStateBinding(frameLayout, materialTextView, materialTextView2, closeButton, guideline, recyclerView, constraintLayout, frameLayout, imageView, guideline2), null, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName expands n2 into its full resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(n2));
        throw new NullPointerException(message);
    }
}
