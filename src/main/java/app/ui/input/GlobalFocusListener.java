/*
 * Reacts to focus moving anywhere in the window by refreshing the owning layout's visual state.
 * Type 0 asks a labeled card to refresh itself. Any other type derives the state of a card input
 * from its edit fields.
 */
package app.ui.input;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.privovik.squireui.inputs.LabeledInputCard;
import com.privovik.squireui.inputs.SquireCardInput;
import com.stripe.android.view.StripeEditText;

import java.util.List;

public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * 0 means the owner is a LabeledInputCard; any other value means a SquireCardInput.
     */
    public final int type;
    public final Object owner;

    public GlobalFocusListener(LinearLayout layout, int type) {
        this.type = type;
        this.owner = layout;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        switch (type) {
            case 0: {
                LabeledInputCard card = (LabeledInputCard) owner;
                card.updateFocusState();
                return;
            }
            default: {
                SquireCardInput input = (SquireCardInput) owner;
                List<StripeEditText> fields = input.editTexts;
                // Any one focused field is enough to show the whole card input as focused.
                boolean anyFocused = false;
                for (StripeEditText field : fields) {
                    if (field.isFocused()) {
                        anyFocused = true;
                        break;
                    }
                }
                InputLayout.InputState state;
                if (anyFocused) {
                    state = InputLayout.InputState.FocusedState.INSTANCE;
                } else {
                    // Reached only after the first scan found no focused field; this scan reads
                    // the same list again.
                    List<StripeEditText> otherFields = input.editTexts;
                    boolean noneFocused = true;
                    for (StripeEditText field : otherFields) {
                        if (field.isFocused()) {
                            noneFocused = false;
                            break;
                        }
                    }
                    // With no field focused, a pending error wins over the default state. For
                    // example, errorMessage "Invalid" gives Error("Invalid"), while a null message
                    // gives DefaultState.
                    if (noneFocused) {
                        String error = input.errorMessage;
                        if (error != null) {
                            state = new InputLayout.InputState.Error(error);
                        } else {
                            state = InputLayout.InputState.DefaultState.INSTANCE;
                        }
                    } else {
                        state = InputLayout.InputState.DefaultState.INSTANCE;
                    }
                }
                // The state is set on every global focus change, even when focus moved outside
                // this input.
                input.setState(state);
                return;
            }
        }
    }
}
