/*
 * Lists what the profile builder needs from its parent: a scope, a stream of input events, and a
 * consumer for profile states.
 */
package app.profile.view;

import app.setup.ScopeProvider;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public interface ProfileDependencies extends ScopeProvider {

    ObservableSource<ProfileFlowBase> getInputEvents();

    Consumer<ProfileState> getStates();
}
