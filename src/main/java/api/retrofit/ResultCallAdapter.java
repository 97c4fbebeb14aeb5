/*
 * Retrofit CallAdapter that reports a fixed response body type and wraps each adapted call in an
 * ErrorMappingCall.
 */
package api.retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResultCallAdapter<R> implements CallAdapter {
    /**
     * Inner type taken from ApiResult<T>, or Void.class when ApiResult is used raw.
     */
    public final Type type;

    public ResultCallAdapter(Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return new ErrorMappingCall(call);
    }

    @Override
    public Type responseType() {
        return this.type;
    }
}
