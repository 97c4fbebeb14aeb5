/*
 * Supplies the step's scope, plus the event stream it reads and the consumer that receives its
 * outputs.
 */
package calbevel;

import app.setup.ScopeProvider;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public interface CalbeVelDependencies extends ScopeProvider {

	ObservableSource<CalbeVelEvents> getInput();

	Consumer<CreateAccountOutput> getOutput();
}
