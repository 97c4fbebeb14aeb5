/*
 * Adapts ReserveAndPayRib to the dependencies the ChooseCardSmall child needs. It returns the
 * parent's card-selection relay as input, its card output consumer as output, and the Toothpick
 * scope given at construction. The getters return the parent's own fields, so the child and the
 * parent share the same relay and consumer.
 */
package booking.reserveandpay;

import booking.chooseCardSmall.ChooseCardSmallContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class PaymentDepsAdapter implements ChooseCardSmallContract.ParentDependencies {
    public final ReserveAndPayRib parent;
    public final Scope scope;

    public PaymentDepsAdapter(ReserveAndPayRib parent, Scope scope) {
        this.parent = parent;
        this.scope = scope;
    }

    @Override
    public ObservableSource getInput() {
        return parent.chooseCardInput;
    }

    @Override
    public Consumer<ChooseCardSmallContract.ChooseCardSmallOutput> getOutput() {
        return parent.chooseCardOutput;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
