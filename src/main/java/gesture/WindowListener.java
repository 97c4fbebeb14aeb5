/*
 * Declares callbacks for a window being attached or detached, with its context.
 */
package gesture;

import android.content.Context;
import android.view.Window;

public interface WindowListener {

    void onAttach(final Window parent, Context context);

    void onDetach(final Window parent, Context context);
}
