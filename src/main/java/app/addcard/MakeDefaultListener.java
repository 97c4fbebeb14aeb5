package app.addcard;

import android.widget.CompoundButton;

/**
 * Forwards every checkbox change to the card view as DefaultChanged, carrying the new checked
 * state.
 */
public final class MakeDefaultListener implements CompoundButton.OnCheckedChangeListener {

    public final CollapsibleCardView interactor;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CollapsibleCardView interactor = this.interactor;
        gw.j_2.e(interactor, "this$0");

        interactor.events.e(new AddNewCardView.ViewEvent.DefaultChanged(z));
    }

    public MakeDefaultListener(CollapsibleCardView interactor) {
        this.interactor = interactor;
    }
}
