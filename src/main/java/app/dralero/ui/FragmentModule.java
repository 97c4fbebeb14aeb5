/*
 * Toothpick module created for a fragment. Its constructor only rejects a null fragment and
 * declares no bindings.
 */
package app.dralero.ui;

import kotlin.jvm.internal.Intrinsics;
import toothpick.config.Module;

public final class FragmentModule extends Module {
    public FragmentModule(DraleRoFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
