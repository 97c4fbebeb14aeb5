package api.retrofit;

import com.privovik.common.trymonad.adapter.KeyedErrorMessage;

import fw.Function0;

import gw.Lambda;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import stdlib.core.SynchronizedLazyImpl;

import zt.Moshi;
import zt.Types;

public final class ErrorListAdapterLoader extends Lambda implements Function0 {
    public static final ErrorListAdapterLoader INSTANCE = new ErrorListAdapterLoader();

    /**
     * Builds the adapter for List of KeyedErrorMessage. Reading moshi here creates it first if no
     * other adapter has done so.
     */
    @Override
    public Object invoke() {
        ParameterizedType type = Types.e(List.class, KeyedErrorMessage.class);
        return ((Moshi) ((SynchronizedLazyImpl) JsonAdapters.moshi).getValue()).adapter(type);
    }

    public ErrorListAdapterLoader() {
        super(0);
    }
}
