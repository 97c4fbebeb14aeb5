/*
 * Deferred action that, when invoked, runs ChooseLocationView's expansion animation on the
 * bindings captured at construction. It returns Unit, so callers get no result back.
 */
package chooselocation;

import app.viewbinding.ChooseLocationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewInitAction extends Lambda implements Function0 {
    public final ChooseLocationView view;
    public final ChooseLocationBinding bindings;

    public ViewInitAction(ChooseLocationView chooseLocationView, ChooseLocationBinding chooseLocationBinding) {
        super(0);
        this.view = chooseLocationView;
        this.bindings = chooseLocationBinding;
    }

    @Override // fw.a_2
    public Object invoke() {
        this.view.runExpansionAnimation(this.bindings);
        return Unit.INSTANCE;
    }
}
