/*
 * Coroutine exception handler bound to one StoreViewModel. Any uncaught coroutine failure becomes
 * user-facing text for the store's current message listener, and is then logged.
 */
package app.ui.flow;

import app.error.text.ErrorTextMapper;

import com.privovik.resources.Text;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final StoreViewModel<?, ?, ?> store;

    public ErrorHandler(CoroutineExceptionHandler.Key key, StoreViewModel<?, ?, ?> store) {
        super(key);
        this.store = store;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable e) {
        Function1<? super Text, Unit> messageListener = store.messageListener;
        // The listener is read fresh on each failure. After onCleared sets it to null, failures
        // are only logged.
        if (messageListener != null) {
            messageListener.invoke(ErrorTextMapper.toText(e));
        }

        // Logging happens whether or not a listener was set.
        Timber.Forest.e(new WrappedException(e));
    }
}
