/*
 * Adapts a Kotlin no-argument block to a Runnable, so that code expecting a Runnable can run the
 * block.
 */
package ribs.signinphone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationRunnable implements Runnable {
    public final Function0 animBlock;
    public final int type;

    public AnimationRunnable(Function0 function0, int i) {
        this.type = i;
        this.animBlock = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches run the same block after the same null check, so the tag does not change
        // behavior.
        switch (this.type) {
            case 0:
                Function0 animBlock = this.animBlock;
                Intrinsics.checkNotNullParameter(animBlock, "$animBlock");
                animBlock.invoke();
                return;
            default:
                Function0 animBlock2 = this.animBlock;
                Intrinsics.checkNotNullParameter(animBlock2, "$animBlock");
                animBlock2.invoke();
                return;
        }
    }
}
