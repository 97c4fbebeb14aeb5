/*
 * Turns each text change reported by the email LabeledInput into an EmailChanged action on the
 * view's events relay; EditEmailViewImpl registers one instance in its constructor.
 */
package editemail;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final EditEmailViewImpl view;

    @Override
    public Unit invoke(final String it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Emitting on the relay reaches every current subscriber, such as the feature and output
        // connections set up by EditEmailWiring.
        view.events.accept(new EditEmailFeature.Action.EmailChanged(it));

        return Unit.INSTANCE;
    }

    public EmailChangeListener(EditEmailViewImpl editEmailViewImpl) {
        super(1);
        this.view = editEmailViewImpl;
    }
}
