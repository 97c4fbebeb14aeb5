/*
 * Callback with no arguments that emits CloseAbout on the view's event stream and returns Unit.
 */
package lorviDor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AboutAction extends Lambda implements Function0 {
    public final LorviDorView presenter;

    @Override
    public Object invoke() {
        presenter.events.accept(LorviDorView.Event.CloseAbout.INSTANCE);
        return Unit.INSTANCE;
    }

    public AboutAction(LorviDorView presenter) {
        super(0);
        this.presenter = presenter;
    }
}
