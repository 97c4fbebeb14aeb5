package app.di;

import az.t0_2;

import nu.m_2;

/**
 * Exposes one state type through two channels, t0_2 and m_2.
 */
public interface ScreenStateSource {

  t0_2<o7.a_2.a_3> stateFlow();

  m_2<o7.a_2.a_3> liveState();
}
