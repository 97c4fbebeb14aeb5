/*
 * Function reference that returns the receiver NestedFragmentsProvider's class-to-container map on
 * each invoke. A receiver of another type throws ClassCastException.
 */
package app.collapsing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NestedFragmentsGetter extends FunctionReferenceImpl implements Function0 {
    public NestedFragmentsGetter(Object receiver) {
        super(0, receiver, NestedFragmentsProvider.class, "getNestedFragments", "getNestedFragments()Ljava/util/Map;", 0);
    }

    @Override
    public Object invoke() {
        return ((NestedFragmentsProvider) this.receiver).getNestedFragments();
    }
}
