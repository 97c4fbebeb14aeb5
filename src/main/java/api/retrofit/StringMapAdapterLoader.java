package api.retrofit;

import fw.Function0;

import gw.Lambda;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import stdlib.core.SynchronizedLazyImpl;

import zt.Moshi;
import zt.Types;

public final class StringMapAdapterLoader extends Lambda implements Function0 {
    public static final StringMapAdapterLoader INSTANCE = new StringMapAdapterLoader();

    /**
     * Adapter built from Map, String, String, taken from the shared moshi, which is created here
     * on first use.
     */
    @Override
    public Object invoke() {
        ParameterizedType type = Types.e(Map.class, String.class, String.class);
        return ((Moshi) ((SynchronizedLazyImpl) JsonAdapters.moshi).getValue()).adapter(type);
    }

    public StringMapAdapterLoader() {
        super(0);
    }
}
