/*
 * Callback with one method, invoked with the processing screen view model's ProcessingState.
 */
package listeners;

import app.root.ProcessingScreen;

public interface ResultListener {
    void onResult(ProcessingScreen.ScreenViewModel.ProcessingState state);
}
