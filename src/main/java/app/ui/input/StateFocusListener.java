/*
 * Maps a view's focus changes to a layout state, chosen by a type code fixed at construction.
 */
package app.ui.input;

import android.view.View;
import android.widget.LinearLayout;

import com.stripe.android.view.CardInputWidget;

public final class StateFocusListener implements View.OnFocusChangeListener {

    public final int type;
    public final Object owner;

    public StateFocusListener(LinearLayout layout, int type) {
        this.type = type;
        this.owner = layout;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0: {
                InputLayout layout = (InputLayout) owner;
                // Gaining focus sets Focused and losing it sets Idle, so the state tracks this one
                // view only.
                layout.setState(hasFocus ? InputLayout.State.Focused.INSTANCE : InputLayout.State.Idle.INSTANCE);
                return;
            }
            default:
                // Any type other than 0 treats the owner as a CardInputWidget and passes it the
                // view and flag.
                CardInputWidget.b((CardInputWidget) owner, v, hasFocus);
                return;
        }
    }

}
