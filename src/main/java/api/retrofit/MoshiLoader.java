package api.retrofit;

import fw.Function0;

import gw.Lambda;

import zt.Moshi;

public final class MoshiLoader extends Lambda implements Function0 {
    public static final MoshiLoader INSTANCE = new MoshiLoader();

    /**
     * The builder gets no custom adapters, so only Moshi's standard ones apply.
     */
    @Override
    public Object invoke() {
        Moshi.Builder builder = new Moshi.Builder();
        return new Moshi(builder);
    }

    public MoshiLoader() {
        super(0);
    }
}
