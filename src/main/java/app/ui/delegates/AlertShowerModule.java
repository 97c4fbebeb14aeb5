/*
 * A dependency-injection module for an alert shower fragment; its constructor only rejects a null
 * fragment and declares no bindings.
 */
package app.ui.delegates;

import com.privovik.alerts.AlertShowerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AlertShowerModule extends toothpick.config.Module {
    public AlertShowerModule(AlertShowerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
