package app.di;

import kotlinx.coroutines.flow.StateFlow;

import io.reactivex.ObservableSource;

/**
 * Exposes one state type through two channels, StateFlow and ObservableSource.
 */
public interface ScreenStateSource {

  StateFlow<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> stateFlow();

  ObservableSource<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> liveState();
}
