package app.di;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import io.reactivex.ObservableSource;

/**
 * Exposes one state type through two channels, StateFlow and ObservableSource.
 */
public interface ScreenStateSource {

  /** The activity's results as a flow (MainActivity emits each one to it and to [getStateFlow]). */
  SharedFlow<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> getActivityResultsFlow();

  /** The activity's results as a stream. */
  ObservableSource<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> getStateFlow();

  default ObservableSource<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> stateFlow() {
    return getStateFlow();
  }

  default Flow<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> flow() {
    return getActivityResultsFlow();
  }

  default ObservableSource<com.badoo.ribs.android.ActivityStarter.ActivityResultEvent> liveState() {
    return getStateFlow();
  }
}
