/*
 * Lazy initializer for JsonAdapters.moshi. It builds a Moshi from a builder with no custom
 * adapters added, so only Moshi's built-in adapters apply.
 */
package api.retrofit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.Moshi;

public final class MoshiLoader extends Lambda implements Function0 {
    public static final MoshiLoader INSTANCE = new MoshiLoader();

    @Override
    public Object invoke() {
        Moshi.Builder builder = new Moshi.Builder();
        return builder.build();
    }

    public MoshiLoader() {
        super(0);
    }
}
