/*
 * Rejects a null tag at construction; the tag itself is not kept.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

public final class LogTag {
    public LogTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
