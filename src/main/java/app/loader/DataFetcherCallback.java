package app.loader;

import app.loader.model.ModelLoaders;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Passes the result of a {@link com.bumptech.glide.load.data.DataFetcher} on to the {@link Loader}'s callbacks,
 * as long as the request it belongs to is still the loader's active request.
 */
public class DataFetcherCallback implements DataFetcher.DataCallback<Object> {

    public final Loader fetcher;
    public final ModelLoaders.LoadRequest request;

    public DataFetcherCallback(Loader fetcher, ModelLoaders.LoadRequest request) {
        this.fetcher = fetcher;
        this.request = request;
    }

    @Override
    public void onLoadFailed(Exception e) {
        // A failure is reported only while this request is still the loader's active request.
        // Failures from a replaced or cleared request are dropped.
        ModelLoaders.LoadRequest activeRequest = fetcher.activeRequest;
        if (activeRequest != null && activeRequest == request) {
            fetcher.callbacks.onLoadFailed(fetcher.dataKey, e, request.dataFetcher, request.dataFetcher.getDataSource());
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Results of a request that is no longer the active one are ignored.
        ModelLoaders.LoadRequest activeRequest = fetcher.activeRequest;
        if (activeRequest != null && activeRequest == request) {
            Validator validator = fetcher.loaderFactory.validator;

            // Null data, or data whose source the validator rejects, goes straight to the success
            // callback. Otherwise the data is kept on the loader and a reschedule is requested.
            if (data == null || !validator.isValid(request.dataFetcher.getDataSource())) {
                fetcher.callbacks.onLoadSucceeded(request.key, data, request.dataFetcher, request.dataFetcher.getDataSource(), fetcher.dataKey);
            } else {
                fetcher.data = data;
                fetcher.callbacks.reschedule();
            }
        }
    }
}
