/*
 * Lazy initializer that builds a Moshi JSON adapter for List<KeyedErrorMessage> from the shared
 * Moshi instance in JsonAdapters.
 */
package api.retrofit;

import com.privovik.common.trymonad.adapter.KeyedErrorMessage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import stdlib.core.SynchronizedLazyImpl;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class ErrorListAdapterLoader extends Lambda implements Function0 {
    public static final ErrorListAdapterLoader INSTANCE = new ErrorListAdapterLoader();

    @Override
    public Object invoke() {
        ParameterizedType type = Types.newParameterizedType(List.class, KeyedErrorMessage.class);
        // Reading the value creates the Moshi instance on first use. The cast requires
        // JsonAdapters.moshi to be a SynchronizedLazyImpl.
        return ((Moshi) ((SynchronizedLazyImpl) JsonAdapters.moshi).getValue()).adapter(type);
    }

    public ErrorListAdapterLoader() {
        super(0);
    }
}
