package bribevex;

import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.BribeVexArgs;

import kotlin.jvm.internal.Intrinsics;

import toothpick.config.Module;

public final class BribeVexModule extends Module {
    public BribeVexModule(BribeVexFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Binds the fragment's arguments (its bribeVexArgs property, through args()) as the
        // BribeVexArgs instance.
        bind(BribeVexArgs.class).toInstance(
                fragment.args());
    }
}
