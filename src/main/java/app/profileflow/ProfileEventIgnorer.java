/*
 * Singleton callback that accepts a profile-flow event and returns null; a null argument throws,
 * and a value of any other type fails the cast.
 */
package app.profileflow;

import app.profile.view.ProfileFlowBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Events are ignored.
 */
public final class ProfileEventIgnorer implements Function1 {

    public static final ProfileEventIgnorer INSTANCE = new ProfileEventIgnorer();

    @Override
    public Object invoke(Object obj) {
        ProfileFlowBase event = (ProfileFlowBase) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        return null;
    }
}
