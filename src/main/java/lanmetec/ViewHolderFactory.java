/*
 * Builds a LanmeTecScreen inside a parent. It inflates the recurring-selection layout, checks each
 * required child by id, wraps them in a MultiStateBinding and hands that to a new screen. Before
 * each lookup the nested checks store the id being looked up in i, so the first missing child is
 * named in the exception. The shared INSTANCE serves as the view factory.
 */
package lanmetec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.widgets.ConstrainedHeightRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import app.viewbinding.MultiStateBinding;

import kotlin.jvm.functions.Function1;

import app.rib.screens.ViewHelpers;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

/** View factory */
public final class ViewHolderFactory extends Lambda<LanmeTecScreen> implements Function1<ViewGroup, LanmeTecScreen> {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    @Override // functions.Function1
    public LanmeTecScreen invoke(ViewGroup viewGroup) {
        // The false flag leaves attaching the view to the caller, and the parent only informs
        // inflation.
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_recurring_selection, viewGroup, false);
        // If alphaMask is missing, the message names it; each passing check replaces i with the
        // next id.
        int i = R.id.alphaMask;
        View alphaMask = ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.alphaMask);
        if (alphaMask != null) {
            i = R.id.close;
            CloseButton close = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.close);
            if (close != null) {
                i = R.id.progressIndicator;
                ProcessingIndicator progressIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.progressIndicator);
                if (progressIndicator != null) {
                    i = R.id.promptTitle;
                    MaterialTextView promptTitle = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.promptTitle);
                    if (promptTitle != null) {
                        // The root must be a FrameLayout for this cast to succeed; it needs no
                        // lookup, so i is left unchanged.
                        FrameLayout root = (FrameLayout) inflateLayoutFromGroup;
                        i = R.id.repeatItems;
                        ConstrainedHeightRecyclerView repeatItems = (ConstrainedHeightRecyclerView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.repeatItems);
                        if (repeatItems != null) {
                            i = R.id.repeatSave;
                            PrimaryButton repeatSave = (PrimaryButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.repeatSave);
                            if (repeatSave != null) {
                                i = R.id.rib_agreement_prompts;
                                LinearLayout dorteRa = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.rib_agreement_prompts);
                                if (dorteRa != null) {
                                    i = R.id.toolbar_small;
                                    LinearLayout toolbarSmall = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.toolbar_small);
                                    if (toolbarSmall != null) {
                                        // root fills two slots, and the argument order must match
                                        // MultiStateBinding's constructor.
                                        MultiStateBinding binding = new MultiStateBinding(root, alphaMask, close, progressIndicator, promptTitle, root, repeatItems, repeatSave, dorteRa, toolbarSmall);
                                        // Null events with bit 2 set in defaults makes the screen
                                        // create its own PublishRelay.
                                        return new LanmeTecScreen(binding, null, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the message.
        String resourceName = inflateLayoutFromGroup.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public ViewHolderFactory() {
        // Arity 1 matches invoke's single ViewGroup argument.
        super(1);
    }
}
