/*
 * Passes card validity changes from the card callback on to the wrapped card input.
 */
package app.ui.input;

import com.privovik.squireui.inputs.SquireCardInput;
import com.stripe.android.view.CardValidCallback;

import java.util.Set;

public final class CardValidityHandler implements CardValidCallback {

    public final SquireCardInput input;

    @Override
    public final void onInputChanged(boolean isValid, Set invalidFields) {
        SquireCardInput input = this.input;
        // Only the overall flag is passed on; the input never sees which fields are invalid.
        input.onCardValidityChanged(isValid);
    }

    public CardValidityHandler(SquireCardInput input) {
        this.input = input;
    }

}
