/*
 * Effect that carries a cart Output and dispatches it to the parent through NotifyParentAction.
 * Building the reducer is delegated to a Builder created with the main dispatcher and configured
 * through idle with that action. Equality, hashing and toString depend only on the output, so
 * effects holding equal outputs compare equal and hash alike.
 */
package app.dralero.ui;

import kotlinx.coroutines.flow.Flow;

import app.state.Builder;
import app.state.ReducerProvider;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class NotifyParentEffect implements ReducerProvider<DraleRo.Deps, DraleRo.Msg> {
    /**
     * Holds the output given to the constructor; it is the only value behind equals, hashCode and
     * toString.
     */
    public final DraleRo.Output deps;
    public final ReducerProvider<DraleRo.Deps, DraleRo.Msg> delegate;

    public NotifyParentEffect(DraleRo.Output output) {
        Intrinsics.checkNotNullParameter(output, "output");
        this.deps = output;
        Dispatchers scopeFactory = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatchProvider = Dispatchers.getMain();
        // The action is created with a null continuation. Each invoke copies it with the
        // continuation that invoke receives.
        this.delegate = new Builder(dispatchProvider).idle(new NotifyParentAction(output, null));
    }

    @Override
    public Function3<CoroutineScope, DraleRo.Deps, Continuation<? super Flow<? extends DraleRo.Msg>>, Object> getReducer() {
        return this.delegate.getReducer();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyParentEffect)) {
            return false;
        }
        NotifyParentEffect notifyParentEffect = (NotifyParentEffect) obj;
        if (!Intrinsics.areEqual(this.deps, notifyParentEffect.deps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.deps.hashCode();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + this.deps + ")";
    }
}
