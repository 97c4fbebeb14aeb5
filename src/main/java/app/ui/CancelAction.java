/*
 * Function1 callback that detaches the wrapped OneShotPreDrawListener when invoked, ignoring its
 * argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.OneShotPreDrawListener;

public final class CancelAction extends Lambda implements Function1 {
    public final OneShotPreDrawListener $target;

    public CancelAction(OneShotPreDrawListener target) {
        super(1);
        this.$target = target;
    }

    @Override
    public Object invoke(Object p1) {
        this.$target.removeListener();
        return Unit.INSTANCE;
    }
}
