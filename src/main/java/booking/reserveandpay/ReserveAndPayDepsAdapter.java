/*
 * Acts as the DorteRa child's parent component. It hands the child ReserveAndPayRib's prompts
 * relay and prompts output consumer, plus the given Toothpick scope. Nothing is copied, so prompts
 * flow through the parent's own objects.
 */
package booking.reserveandpay;

import dortera.DorteRaContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class ReserveAndPayDepsAdapter implements DorteRaContract.ParentComponent {
    public final Scope scope;
    public final ReserveAndPayRib parent;

    public ReserveAndPayDepsAdapter(Scope scope, ReserveAndPayRib parent) {
        this.scope = scope;
        this.parent = parent;
    }

    @Override
    public Consumer<DorteRaContract.PromptsOutput> getPromptsOutput() {
        return parent.promptsOutput;
    }

    @Override
    public ObservableSource getPromptsInput() {
        return parent.promptsInput;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
