package api.retrofit;

import app.error.text.ApiResult;

import gw.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import x40.Call;
import x40.CallAdapter;
import x40.Retrofit;

/**
 * Adapts only Call<ApiResult<T>> return types; returning null lets Retrofit try the next factory.
 */
public final class ResultCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.e(type, "returnType");
        Intrinsics.e(annotations, "annotations");
        Intrinsics.e(retrofit, "retrofit");
        Class rawType = getRawType(type);
        Intrinsics.d(rawType, "getRawType(returnType)");
        if (!Intrinsics.a(rawType, Call.class) || !(type instanceof ParameterizedType)) {
            return null;
        }
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        Intrinsics.d(parameterUpperBound, "getParameterUpperBound(0, returnType)");
        if (!Intrinsics.a(getRawType(parameterUpperBound), ApiResult.class)) {
            return null;
        }
        // Example: Call<ApiResult<User>> gives response type User. An ApiResult without a type
        // argument makes the body type Void.
        if (parameterUpperBound instanceof ParameterizedType) {
            Type parameterUpperBound2 = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
            Intrinsics.d(parameterUpperBound2, "resultInnerType");
            return new ResultCallAdapter<>(parameterUpperBound2);
        }
        return new ResultCallAdapter<>(Void.class);
    }
}
