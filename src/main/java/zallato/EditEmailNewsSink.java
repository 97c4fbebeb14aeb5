/*
 * Accepts feature news and does nothing with it, returning null for each item.
 */
package zallato;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditEmailNewsSink implements Function1 {

    public static final EditEmailNewsSink INSTANCE = new EditEmailNewsSink();

    @Override
    public Object invoke(Object obj) {
        // A null item throws here; an argument of another type fails first, at the cast.
        Intrinsics.checkNotNullParameter((EditEmailFeature.News) obj, "news");
        return null;
    }
}
