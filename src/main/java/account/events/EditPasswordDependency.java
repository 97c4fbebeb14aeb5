/*
 * Supplies the screen's outside streams: ActivationEvent input in, PasswordEvent output out.
 */
package account.events;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

public interface EditPasswordDependency {
	Consumer<PasswordEvent> getOutput();
	ObservableSource<ActivationEvent> getInput();
}
