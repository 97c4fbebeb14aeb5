/*
 * Singleton callback that accepts a main-flow input and returns null; a null argument throws, and
 * a value of any other type fails the cast.
 */
package app.mainflow2;

import app.mainflow.MainFlowContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Events are ignored.
 */
public final class EventIgnorer implements Function1 {

    public static final EventIgnorer INSTANCE = new EventIgnorer();

    @Override
    public Object invoke(Object event) {
        MainFlowContract.MainFlowInput input = (MainFlowContract.MainFlowInput) event;
        Intrinsics.checkNotNullParameter(input, "event");
        return null;
    }
}
