package app.collapsing;

import fw.a_2;

import gw.h_2;

public final class NestedFragmentsGetter extends h_2 implements a_2 {
    public NestedFragmentsGetter(Object receiver) {
        super(0, receiver, NestedFragmentsProvider.class, "getNestedFragments", "getNestedFragments()Ljava/util/Map;", 0);
    }

    @Override
    public Object invoke() {
        // Called each time, so the map reflects the receiver's current state.
        return ((NestedFragmentsProvider) this.receiver).getNestedFragments();
    }
}
