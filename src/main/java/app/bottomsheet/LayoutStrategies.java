/*
 * Holds two shared IntrinsicHeight instances that are created once, in the static initializer.
 * defaultStrategy delegates its preferred height to IntrinsicHeight.Defaults and reports -1 as its
 * minimum height. unsupportedStrategy throws IllegalStateException from both methods, so any
 * height query made on it fails.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import app.layout.IntrinsicHeight;
import app.layout.LayoutInfo;

public final class LayoutStrategies {
    public static final IntrinsicHeight defaultStrategy;
    public static final IntrinsicHeight unsupportedStrategy;

    static {
        defaultStrategy = new IntrinsicHeight() {
            @Override
            public int getPreferredHeight(LayoutInfo layoutInfo) {
                // Passes this instance to the shared default computation, so that computation
                // works against this strategy's own methods.
                return IntrinsicHeight.Defaults.computePreferredHeight(this, layoutInfo);
            }

            @Override
            public int getMinHeight(LayoutInfo layoutInfo) {
                Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
                // Returns -1 for every layoutInfo; the argument is only null-checked.
                return -1;
            }
        };
        unsupportedStrategy = new IntrinsicHeight() {
            @Override
            public int getPreferredHeight(LayoutInfo layoutInfo) {
                Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
                throw new IllegalStateException("should not be used");
            }

            @Override
            public int getMinHeight(LayoutInfo layoutInfo) {
                Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
                throw new IllegalStateException("should not be used");
            }
        };
    }

}
