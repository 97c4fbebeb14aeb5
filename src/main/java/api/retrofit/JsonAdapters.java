package api.retrofit;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily created Moshi instance and the JSON adapters built from it.
 */
public final class JsonAdapters {

    /**
     * The loaders cast this to SynchronizedLazyImpl, so it must stay that kind of lazy.
     */
    public static final Lazy moshi = LazyKt.lazy(MoshiLoader.INSTANCE);


    public static final Lazy stringMapAdapter = LazyKt.lazy(StringMapAdapterLoader.INSTANCE);

    public static final Lazy errorListAdapter = LazyKt.lazy(ErrorListAdapterLoader.INSTANCE);
}
