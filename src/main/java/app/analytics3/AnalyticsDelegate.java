/*
 * Implements m4_2 by handing every call to the m4_2 given at construction, with the same
 * arguments, and returning that object's result unchanged. It keeps no state besides that target,
 * so its behaviour is whatever the wrapped instance does.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

import vp.m4_2;

public final class AnalyticsDelegate extends BaseAnalytics {

    /**
     * The wrapped target; it is final, so it is never replaced after construction.
     */
    public final m4_2 host;

    public AnalyticsDelegate(m4_2 appHost) {
        // A null target is rejected here, so the failure comes at construction and not at the
        // first forwarded call.
        Preconditions.checkNotNull(appHost);
        this.host=appHost;
    }

    @Override
    public final int zza(String str) {
        return host.zza(str);
    }

    @Override
    public final long zzb() {
        return this.host.zzb();
    }

    @Override
    public final String zzh() {
        return this.host.zzh();
    }

    @Override
    public final String zzi() {
        return this.host.zzi();
    }

    @Override
    public final String zzj() {
        return this.host.zzj();
    }

    @Override
    public final String zzk() {
        return this.host.zzk();
    }

    @Override
    public final List zzm(String str, String str2) {
        return this.host.zzm(str,str2);
    }

    @Override
    public final Map zzo(String str, String str2, boolean z) {
        return this.host.zzo(str,str2,z);
    }

    @Override
    public final void zzp(String str) {
        this.host.zzp(str);
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.host.zzq(str,str2,bundle);
    }

    @Override
    public final void zzr(String str) {
        this.host.zzr(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.host.zzs(str,str2,bundle);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.host.zzv(bundle);
    }
}
