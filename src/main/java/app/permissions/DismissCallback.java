package app.permissions;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handed to the rationale VisibilityController. Every call emits the Granted view state on the view's
 * event relay.
 */
public final class DismissCallback extends Lambda implements Function0 {
    public final PublishRelay<PermissionsView.PermissionsViewState> output;

    public DismissCallback(PublishRelay<PermissionsView.PermissionsViewState> eventRelay) {
        super(0);
        this.output = eventRelay;
    }

    @Override
    public Object invoke() {
        this.output.accept(PermissionsView.PermissionsViewState.PermissionsViewStateGranted.INSTANCE);
        return Unit.INSTANCE;
    }
}
