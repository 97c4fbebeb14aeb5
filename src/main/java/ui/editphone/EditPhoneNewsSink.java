/*
 * Singleton news handler that checks each EditPhoneFeature news item is non-null and returns null,
 * so no news item produces output.
 */
package ui.editphone;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EditPhoneNewsSink implements Function1 {
    public static final EditPhoneNewsSink INSTANCE = new EditPhoneNewsSink();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((EditPhoneFeature.News) obj, "news");
        return null;
    }
}
