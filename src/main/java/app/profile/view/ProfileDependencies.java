package app.profile.view;

import app.setup.ScopeProvider;

/**
 * What the profile builder takes from its parent: a scope, input events and states.
 */
public interface ProfileDependencies extends ScopeProvider {

    nu.m_2<ProfileFlowBase> getInputEvents();

    ru.e_2<ProfileState> getStates();
}
