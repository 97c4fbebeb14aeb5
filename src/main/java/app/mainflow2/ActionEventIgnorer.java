/*
 * Singleton callback that accepts a main-flow action and returns null; a null argument throws, and
 * a value of any other type fails the cast.
 */
package app.mainflow2;

import app.mainflow.MainFlowContract2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Events are ignored.
 */
public final class ActionEventIgnorer implements Function1 {

    public static final ActionEventIgnorer INSTANCE = new ActionEventIgnorer();

    @Override
    public Object invoke(Object event) {
        MainFlowContract2.Action action = (MainFlowContract2.Action) event;
        Intrinsics.checkNotNullParameter(action, "event");
        return null;
    }
}
