/*
 * Retrofit factory that claims only service methods returning Call<ApiResult<...>>. It hands each
 * one a ResultCallAdapter whose body type is ApiResult's type argument. For any other return type
 * it returns null, which lets Retrofit ask the next registered factory.
 */
package api.retrofit;

import app.error.text.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ResultCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Class rawType = getRawType(type);
        Intrinsics.checkNotNullExpressionValue(rawType, "getRawType(returnType)");
        // A raw Call has no type argument to inspect, so it is declined the same way as a non-Call
        // type.
        if (!Intrinsics.areEqual(rawType, Call.class) || !(type instanceof ParameterizedType)) {
            return null;
        }
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        Intrinsics.checkNotNullExpressionValue(parameterUpperBound, "getParameterUpperBound(0, returnType)");
        if (!Intrinsics.areEqual(getRawType(parameterUpperBound), ApiResult.class)) {
            return null;
        }
        // Example: Call<ApiResult<User>> yields an adapter for User, while a raw ApiResult has no
        // argument and falls through to Void.class.
        if (parameterUpperBound instanceof ParameterizedType) {
            Type parameterUpperBound2 = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
            Intrinsics.checkNotNullExpressionValue(parameterUpperBound2, "resultInnerType");
            return new ResultCallAdapter<>(parameterUpperBound2);
        }
        return new ResultCallAdapter<>(Void.class);
    }
}
