/*
 * Tells the user that the change will be reverted until overrides are enabled, then closes the
 * debug view. Both steps go through the panel provider with the captured activity.
 */
package debugpanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.privovik.squire.debugpanel.DebugPagesProvider;

import kotlin.Unit;

public final class RevertOverrideDialogAction extends Lambda implements Function0 {
    public final Activity $activity;
    public final DebugPagesProvider $debugPagesProvider;

    public RevertOverrideDialogAction(DebugPagesProvider debugPagesProvider, Activity activity) {
        super(0);
        this.$debugPagesProvider = debugPagesProvider;
        this.$activity = activity;
    }

    @Override
    public Object invoke() {
        DebugPagesProvider.showToast(this.$debugPagesProvider, "change will be reverted. enable override first", this.$activity);
        DebugPagesProvider.hideDebugView(this.$debugPagesProvider, this.$activity);
        // Returns Unit, so the object meets Function0's contract for an action with no result.
        return Unit.INSTANCE;
    }
}
