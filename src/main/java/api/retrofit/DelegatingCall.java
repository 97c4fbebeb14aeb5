/*
 * Base for wrapping a Retrofit Call<In> as a Call<Out>. Subclasses supply execution, enqueueing
 * and cloning with the mapped result, while the proxy stays the single source of cancellation,
 * execution state and the request.
 */
package api.retrofit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call that forwards cancellation, state queries and the request to a proxy call and leaves executing,
 * enqueueing and cloning to subclasses.
 */
public abstract class DelegatingCall<In, Out> implements Call<Out> {
    /**
     * The wrapped call. cancel, isCanceled, isExecuted and request all act on it or read it, so
     * the wrapper's state is the proxy's state.
     */
    public final Call<In> proxy;

    public abstract void enqueueImpl(Callback<Out> callback);

    public abstract Response<Out> executeImpl();

    public DelegatingCall(Call<In> call) {
        Intrinsics.checkNotNullParameter(call, "proxy");
        this.proxy = call;
    }

    @Override
    public void cancel() {
        this.proxy.cancel();
    }

    /**
     * enqueue is final, so a subclass cannot skip the null check on callback before enqueueImpl
     * runs.
     */
    @Override
    public final void enqueue(Callback<Out> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        enqueueImpl(callback);
    }

    @Override
    public Response<Out> execute() {
        return executeImpl();
    }

    @Override
    public boolean isCanceled() {
        return this.proxy.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.proxy.isExecuted();
    }

    @Override
    public Request request() {
        // Fails at once if the proxy returns a null request instead of passing null on.
        Request request = this.proxy.request();
        Intrinsics.checkNotNullExpressionValue(request, "proxy.request()");
        return request;
    }

    /**
     * Final, so every clone is whatever cloneImpl returns.
     */
    @Override
    public final Call<Out> clone() {
        return cloneImpl();
    }

    public abstract Call<Out> cloneImpl();
}
