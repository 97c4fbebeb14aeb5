package booking.chooseCardSmall;

import app.addcard.AddNewCardContract;
import toothpick.Scope;

/**
 * Dependencies handed to the add-new-card child. It shares this screen's sub-scope and reports its
 * outputs back through the interactor's routingOutput.
 */
public final class ChooseCardSmallComponent implements AddNewCardContract.Dependencies {
    public final Scope scope;

    public final ChooseCardSmallInteractor interactor;

    public ChooseCardSmallComponent(Scope scope, ChooseCardSmallInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Scope getScope() {
        Scope scope1 = scope;
        gw.j_2.d(scope1, "scope");
        return scope1;
    }

    @Override
    public ru.e_2<AddNewCardContract.Output> getViewOutputs() {
        return interactor.routingOutput;
    }

    @Override
    public nu.m_2<AddNewCardContract.Input> getInputs() {
        // The child gets no inputs from this screen.
        nu.j_2 ooo = av.o_2.c;
        gw.j_2.d(ooo, "empty()");
        return ooo;
    }
}
