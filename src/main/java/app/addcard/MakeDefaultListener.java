/*
 * Forwards each checked-state change of a compound button to the card view's event relay.
 */
package app.addcard;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class MakeDefaultListener implements CompoundButton.OnCheckedChangeListener {

    public final CollapsibleCardView interactor;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CollapsibleCardView interactor = this.interactor;
        Intrinsics.checkNotNullParameter(interactor, "this$0");

        // z is the new state, so unchecking emits DefaultChanged(false); each change emits one
        // event.
        interactor.events.accept(new AddNewCardView.ViewEvent.DefaultChanged(z));
    }

    public MakeDefaultListener(CollapsibleCardView interactor) {
        this.interactor = interactor;
    }
}
