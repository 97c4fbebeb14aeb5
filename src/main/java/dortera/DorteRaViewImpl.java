/*
 * Android side of the prompts view. Each ViewModel rebuilds the screen: the agreed-prompts list
 * with its toolbar and closing divider, then one active prompt view picked by its type. Wishes
 * leave through a single PublishRelay, which DismissAction also writes to. A VisibilityController
 * shows and hides the overlay card and background when the interactor calls onOpen and onClose.
 */
package dortera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.addtip.ActionClickListener;
import app.reschedule.ViewClickListener;
import app.ui.VisibilityCallback;
import app.ui.VisibilityController;

import app.viewbinding.MultiStateBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;

import kotlin.NoWhenBranchMatchedException;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DorteRaViewImpl implements DorteRaView, ObservableSource<DorteRaFeature.Wish>, VisibilityCallback {
    /**
     * Binding fields are typed Object and are cast to their concrete view types where used.
     */
    public final MultiStateBinding binding;

    public final PublishRelay<DorteRaFeature.Wish> events;
    public final VisibilityController presenter;
    public final ViewGroup rootView;

    public DorteRaViewImpl(MultiStateBinding multiStateBinding, PublishRelay eventRelay, int i) {
        PublishRelay eventRelay2 = null;
        // Bit 2 of the mask asks for a new relay instead of the given one
        if ((i & 2) != 0) {
            eventRelay2 = PublishRelay.create();
        } else {
            eventRelay2 = eventRelay;
        }
        this.binding = multiStateBinding;
        this.events = eventRelay2;
        CardView cardView = (CardView) multiStateBinding.listView;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.overlayCard");
        FrameLayout frameLayout = (FrameLayout) multiStateBinding.headerView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.background");
        // The controller works on the overlay card and the background frame and gets a
        // DismissAction on the same relay, so whenever it invokes that callback a Dismiss wish
        // reaches this view's subscribers.
        this.presenter = new VisibilityController(cardView, frameLayout, null, new DismissAction(this.events), 4, null);
        // The content frame is both this rib's Android view and the parent for any child node.
        this.rootView = this.binding.getContentFrame();
        ((PrimaryButton) this.binding.primaryButton).setOnClickListener(new ViewClickListener(this, 4));
        ((CloseButton) this.binding.closeButton).setOnClickListener(new ActionClickListener(this, 7));
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.rootView;
    }

    /**
     * Rebuilds everything from the model on each call rather than diffing, so a repeated model
     * yields the same screen.
     */
    @Override
    public void accept(DorteRaView.ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        MultiStateBinding multiStateBinding = this.binding;
        // With no agreed prompts the toolbar is set to GONE (8) and old rows are removed.
        if (viewModel.agreedPrompts.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) multiStateBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "toolbarBig");
            linearLayout.setVisibility(8);
            ((LinearLayout) multiStateBinding.linearContainer).removeAllViews();
        } else {
            LinearLayout linearLayout = (LinearLayout) multiStateBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "toolbarBig");
            // VISIBLE (0); rows are cleared first so a new model never stacks on the old one.
            linearLayout.setVisibility(0);
            ((LinearLayout) multiStateBinding.linearContainer).removeAllViews();
            // One row per agreed prompt, in list order, built from its name and icon.
            for (AgreementPrompt prompt : viewModel.agreedPrompts) {
                LinearLayout linearLayout2 = (LinearLayout) multiStateBinding.linearContainer;
                AgreedPromptRowView agreedPromptRowView = new AgreedPromptRowView(ViewUtils.getContext(this.binding), null, 0, 0, 14, null);
                agreedPromptRowView.setup(new AgreedPromptItem(prompt.getName(), prompt.getIcon()));
                linearLayout2.addView(agreedPromptRowView);
            }
            LinearLayout linearLayout3 = (LinearLayout) multiStateBinding.linearContainer;
            View view = new View(ViewUtils.getContext(multiStateBinding));
            view.setBackgroundResource(R.drawable.list_divider_color_4);
            // After the rows, a full-width (MATCH_PARENT, -1) divider one pixel high closes the
            // list; e.g. three prompts give four children.
            linearLayout3.addView(view, new LinearLayout.LayoutParams(-1, 1));
        }
        ((FrameLayout) multiStateBinding.sideFrame).removeAllViews();
        FrameLayout frameLayout = (FrameLayout) multiStateBinding.sideFrame;
        // The active container was emptied above, so it holds exactly one prompt view after this.
        AgreementPrompt activePrompt = viewModel.activePrompt;
        ViewGroup promptView;
        if (activePrompt instanceof AgreementPrompt.Static) {
            StaticPromptView staticPromptView = new StaticPromptView(ViewUtils.getContext(this.binding), null, 0, 0, 14, null);
            promptView = staticPromptView;
            staticPromptView.setup((AgreementPrompt.Static) activePrompt);
        } else if (activePrompt instanceof AgreementPrompt.DynamicCancellation) {
            DynamicCancellationPromptView dynamicCancellationPromptView = new DynamicCancellationPromptView(ViewUtils.getContext(this.binding), null, 0, 0, 14, null);
            promptView = dynamicCancellationPromptView;
            dynamicCancellationPromptView.setup((AgreementPrompt.DynamicCancellation) activePrompt);
        } else {
            // Any prompt type other than Static and DynamicCancellation throws here, after the
            // container was already cleared.
            throw new NoWhenBranchMatchedException();
        }
        frameLayout.addView(promptView);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return getAndroidView();
    }

    @Override
    public void onOpen() {
        this.presenter.open();
    }

    @Override
    public void onClose() {
        this.presenter.close();
    }

    /**
     * Subscribers see only wishes emitted after they subscribe, since a PublishRelay does not
     * replay.
     */
    @Override
    public void subscribe(Observer<? super DorteRaFeature.Wish> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        this.events.subscribe(p0);
    }

    public static final class ViewFactoryProvider implements DorteRaView.ViewDependencies {
        /**
         * The argument is ignored; every call returns the shared factory.
         */
        public Object invoke(Object object) {
            Void void1 = (Void) object;
            return DorteRaViewFactory.INSTANCE;
        }
    }
}
