package api.retrofit;

import gw.Intrinsics;

import java.lang.reflect.Type;

import x40.Call;
import x40.CallAdapter;

public final class ResultCallAdapter<R> implements CallAdapter {
    public final Type type;

    public ResultCallAdapter(Type type) {
        Intrinsics.e(type, "type");
        this.type = type;
    }

    /**
     * Every call is wrapped in ErrorMappingCall; type is reported only through responseType.
     */
    @Override
    public Object adapt(Call call) {
        Intrinsics.e(call, "call");
        return new ErrorMappingCall(call);
    }

    @Override
    public Type responseType() {
        return this.type;
    }
}
