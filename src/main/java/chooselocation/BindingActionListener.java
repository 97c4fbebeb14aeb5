package chooselocation;

import android.view.View;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import app.viewbinding.ChooseLocationBinding;

/**
 * Clicks on the choose-location screen's buttons that need its bound views; {@link #kind} says
 * which:
 * 2: the close button hides the keyboard and closes the screen.
 */
public final class BindingActionListener implements View.OnClickListener {
    public final ChooseLocationBinding binding;
    public final ChooseLocationView owner;
    public final int kind;

    public BindingActionListener(ChooseLocationBinding binding, ChooseLocationView owner, int kind) {
        this.binding = binding;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 2) {
            ViewUtils.hideKeyboard(ViewUtils.getContext(this.binding), this.binding.root);
            this.owner.store.accept(ChooseLocationFeature.Wish.Close.INSTANCE);
        }
    }
}
