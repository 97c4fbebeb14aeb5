/*
 * Shared one-argument function that takes a Permissions.Deps receiver, throws on null and returns
 * its router through getRouter().
 */
package app.permissions2;

import com.privovik.features.permissions.Permissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionsStateGetter extends Lambda implements Function1 {

    public static final PermissionsStateGetter INSTANCE = new PermissionsStateGetter();

    public PermissionsStateGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Permissions.Deps invoke = (Permissions.Deps) o;
        Intrinsics.checkNotNullParameter(invoke, "$this$$receiver");
        return invoke.getRouter();
    }

}
