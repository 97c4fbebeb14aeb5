/*
 * One-argument function that casts its argument to String and rejects null. It makes two calls on
 * the shared f50.a_2.a object, first with "RoutingLogger" and then with the message, and returns
 * q_2.a.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stdlib.core.q_2;

/** A function called to log a Routing message. */
public final class RoutingLogAction extends Lambda implements fw.l_2 {
    public static final RoutingLogAction INSTANCE = new RoutingLogAction();

    public RoutingLogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        String msg = (String) p1;
        Intrinsics.checkNotNullParameter(msg, "msg");
        f50.a_2.a_3 forest = f50.a_2.a;
        forest.r("RoutingLogger");
        forest.a(msg);
        return q_2.a;
    }
}
