package app.setup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.functions.Consumer;

import rx.SafeConsumer;

/**
 * A factory function for wrapping consumers in [SafeConsumer]s.
 */
public final class ConsumerWrapperFactory extends Lambda implements fw.l_2 {
    public static final ConsumerWrapperFactory INSTANCE = new ConsumerWrapperFactory();

    public ConsumerWrapperFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be an Consumer, or the cast throws.
        Consumer consumer = (Consumer) p1;
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // Every wrapped consumer shares the single RoutingLogAction instance. The remaining
        // arguments are passed as given.
        return new SafeConsumer<>(consumer, RoutingLogAction.INSTANCE, null, 4, null);
    }
}
