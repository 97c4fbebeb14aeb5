/*
 * Supplies the required-information node's external connections: a source of state coming in and a
 * consumer for output going out, together with the scope provided by ScopeProvider.
 */
package requiredinfo;

import app.setup.ScopeProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;

public interface RequiredInformationDependencies extends ScopeProvider {
    ObservableSource<RequiredInformationState> getInput();

    Consumer<RequiredInformationOutput> getOutput();
}
