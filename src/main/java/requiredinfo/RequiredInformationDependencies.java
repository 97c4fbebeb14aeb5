package requiredinfo;

import app.setup.ScopeProvider;
import consumers.Relay;
import observables.Observable2;

/**
 * Supplies the state stream fed into the feature and the relay that receives its mapped news.
 */
public interface RequiredInformationDependencies extends ScopeProvider {
    Observable2<RequiredInformationState> getInput();

    Relay<RequiredInformationOutput> getOutput();
}
