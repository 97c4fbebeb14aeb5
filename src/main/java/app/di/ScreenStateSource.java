package app.di;

import kotlinx.coroutines.flow.StateFlow;

import io.reactivex.ObservableSource;

/**
 * Exposes one state type through two channels, StateFlow and ObservableSource.
 */
public interface ScreenStateSource {

  StateFlow<o7.a_2.a_3> stateFlow();

  ObservableSource<o7.a_2.a_3> liveState();
}
