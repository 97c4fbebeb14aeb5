/*
 * Passes each value it receives to the message relay of the Store2 given at construction;
 * FeatureEffectHandler case 0 uses it as the subscriber for mapped store effects.
 */
package app.feature.handlers;

// Passes each received value on to the store's message relay.
public final class ForwardingConsumer implements io.reactivex.functions.Consumer {
    public final int classId;
    public final Store2 store;

    public ForwardingConsumer(Store2 redux, int i) {
        this.classId = i;
        this.store = redux;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches send the value to msgRelay, so every classId leads to the same result.
        switch (this.classId) {
            case 0:
                Store2 current = this.store;
                // The null check fails at once if this consumer was built without a store.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "this$0");
                current.msgRelay.accept(obj);
                return;
            default:
                Store2 owner = this.store;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.msgRelay.accept(obj);
                return;
        }
    }
}
