package chooselocation;

import childrib.ChildRibDependency;
import childrib.ChildRibInput;
import childrib.ChildRibOutput;

import toothpick.Scope;

/**
 * Child rib dependencies. Output goes to the interactor's stream, and input is the same empty
 * stream on every call.
 */
public final class ChooseLocationComponent implements ChildRibDependency {
    public final ChooseLocationInteractor interactor;
    public final Scope scope;

    public ChooseLocationComponent(ChooseLocationInteractor chooseLocationInteractor, Scope scope) {
        this.interactor = chooseLocationInteractor;
        this.scope = scope;
    }

    @Override // childrib.ChildRibDependency
    public ru.e_2<ChildRibOutput> getOutput() {
        return this.interactor.dependenciesStream;
    }

    @Override // childrib.ChildRibDependency
    public Scope getScope() {
        Scope scope = this.scope;
        gw.j_2.d(scope, "scope");
        return scope;
    }

    @Override // childrib.ChildRibDependency
    public nu.m_2<ChildRibInput> getInput() {
        // Nothing is ever pushed to the child through this input.
        nu.j_2 observable = av.o_2.c;
        gw.j_2.d(observable, "empty()");
        return observable;
    }
}
