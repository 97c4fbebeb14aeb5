/*
 * Implements both window callbacks with empty bodies, so attaching or detaching a window has no
 * effect.
 */
package gesture;

import android.content.Context;
import android.view.Window;

public final class NoOpWindowListener implements WindowListener {

    @Override
    public void onAttach(Window parent, Context context) {

    }

    @Override
    public void onDetach(Window parent, Context context) {

    }
}
