/*
 * Lazy initializer for JsonAdapters.stringMapAdapter. It builds a Moshi adapter for Map<String,
 * String> from the shared, lazily created Moshi.
 */
package api.retrofit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import stdlib.core.SynchronizedLazyImpl;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class StringMapAdapterLoader extends Lambda implements Function0 {
    public static final StringMapAdapterLoader INSTANCE = new StringMapAdapterLoader();

    @Override
    public Object invoke() {
        ParameterizedType type = Types.newParameterizedType(Map.class, String.class, String.class);
        // If no other adapter loader has touched JsonAdapters.moshi yet, this access is what
        // builds it.
        return ((Moshi) ((SynchronizedLazyImpl) JsonAdapters.moshi).getValue()).adapter(type);
    }

    public StringMapAdapterLoader() {
        super(0);
    }
}
