package account.events;

import nu.m_2;

import ru.e_2;

public interface EditPasswordDependency {
	/**
	 * Output receives PasswordEvents mapped from the store's news, and input's ActivationEvents
	 * are mapped into the store; EditPasswordInteractor does both pairings.
	 */
	e_2<PasswordEvent> getOutput();
	m_2<ActivationEvent> getInput();
}
