package calbevel;

import app.setup.ScopeProvider;
import reactive.Observable2;
import relay.Relay;

/**
 * Parent scope, the incoming Input stream and the Output relay this step writes to.
 */
public interface CalbeVelDependencies extends ScopeProvider {

	Observable2<Input> getInput();

	Relay<Output> getOutput();
}
