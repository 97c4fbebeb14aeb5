package app.setup;

import kotlin.jvm.internal.Intrinsics;
import gw.l_2;

import ru.e_2;

import rx.SafeConsumer;

/**
 * A factory function for wrapping consumers in [SafeConsumer]s.
 */
public final class ConsumerWrapperFactory extends l_2 implements fw.l_2 {
    public static final ConsumerWrapperFactory INSTANCE = new ConsumerWrapperFactory();

    public ConsumerWrapperFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be an e_2, or the cast throws.
        e_2 consumer = (e_2) p1;
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // Every wrapped consumer shares the single RoutingLogAction instance. The remaining
        // arguments are passed as given.
        return new SafeConsumer<>(consumer, RoutingLogAction.INSTANCE, null, 4, null);
    }
}
