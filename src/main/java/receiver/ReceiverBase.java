package receiver;

import android.content.BroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base class for app receivers.
 */
public abstract class ReceiverBase extends BroadcastReceiver {

    /**
     * Starts false; being atomic, a compare-and-set on it can claim one-time setup from any
     * thread.
     */
    public final AtomicBoolean mInitialized = new AtomicBoolean(false);
}
