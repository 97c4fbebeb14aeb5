/*
 * Implements m4_2 on top of a w2_2 host. Most calls go to the zzhx that the constructor takes from
 * appHost.v(), and a few go straight to the host. The list and map queries follow one pattern.
 * They return an empty result on either thread their log messages name. Otherwise they pass a task
 * to helper.a.e().o with a 5000 value and read what it leaves in an AtomicReference, treating null
 * as a timeout. zzp, zzr and zzv add a clock reading taken at call time.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzll;
import com.google.protobuf.q1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import vp.c4_2;
import vp.f4;
import com.google.android.gms.measurement.internal.zzhx;
import vp.n3_2;
import vp.n6_2;
import vp.r4_2;
import vp.w2_2;

public final class AnalyticsImpl extends BaseAnalytics {
    public final w2_2 appHost;
    /**
     * Taken once from appHost.v() in the constructor and used by most methods from then on.
     */
    public final zzhx measurementHelper;

    public AnalyticsImpl(w2_2 appHost) {
        Preconditions.checkNotNull(appHost);
        this.appHost=appHost;
        this.measurementHelper= appHost.v();
    }

    @Override
    public final int zza(String str) {
        n3_2 helper = this.measurementHelper;
        // Throws for a null or empty name. Past these checks the result does not depend on str,
        // and it is 25 for every accepted input.
        Preconditions.checkNotEmpty(str);
        Objects.requireNonNull(helper.a);
        return 25;
    }

    @Override
    public final long zzb() {
        return this.appHost.A().o0();
    }

    @Override
    public final String zzh() {
        return this.measurementHelper.G();
    }

    @Override
    public final String zzi() {
        // zzi and zzj read two fields of the same object. When that object is null, both return
        // null instead of throwing.
        r4_2 screen = this.measurementHelper.a.x().c;
        if (screen != null) {
            return screen.b;
        }
        return null;
    }

    @Override
    public final String zzj() {
        r4_2 screen = this.measurementHelper.a.x().c;
        if (screen != null) {
            return screen.a;
        }
        return null;
    }

    @Override
    public final String zzk() {
        return this.measurementHelper.G();
    }

    @Override
    public final List zzm(String str, String str2) {
        zzhx helper = this.measurementHelper;

        // The worker-thread check runs before the main-thread check, so a call from the worker
        // thread is refused first.
        if (!helper.a.e().t()) {
            Objects.requireNonNull(helper.a);
            if (q1_2.z()) {
                helper.a.b().f.a("Cannot get conditional user properties from main thread");
                return new ArrayList(0);
            }
            AtomicReference atomicReference = new AtomicReference();
            // The c4_2 task is expected to fill atomicReference. The 5000 is passed with the
            // label, and a reference still null afterwards is logged as a timeout.
            helper.a.e().o(atomicReference, 5000L, "get conditional user properties", new c4_2(helper, atomicReference, str, str2));
            List list = (List) atomicReference.get();
            if (list == null) {
                helper.a.b().f.b("Timed out waiting for get conditional user properties", null);
                return new ArrayList();
            }
            // A list that arrives is passed through n6_2.u. The refusal and timeout branches
            // return new, modifiable empty lists.
            return n6_2.u(list);
        }
        helper.a.b().f.a("Cannot get conditional user properties from analytics worker thread");
        return new ArrayList(0);
    }

    @Override
    public final Map zzo(String str, String str2, boolean z) {
        n3_2 helper = this.measurementHelper;
        // Same thread gating as zzm, but every refusal returns Collections.emptyMap(), which
        // cannot be modified.
        if (helper.a.e().t()) {
            helper.a.b().f.a("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else {
            Objects.requireNonNull(helper.a);
            if (q1_2.z()) {
                helper.a.b().f.a("Cannot get user properties from main thread");
                return Collections.emptyMap();
            }
            AtomicReference atomicReference = new AtomicReference();
            helper.a.e().o(atomicReference, 5000L, "get user properties", new f4(helper, atomicReference, str, str2, z, 0));
            List<zzll> list = (List) atomicReference.get();
            if (list == null) {
                helper.a.b().f.b("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(z));
                return Collections.emptyMap();
            }
            // The map is sized to the list length. Properties whose W0() is null are skipped, and
            // a repeated d key keeps the later value, so the map can hold fewer entries than the
            // list.
            t.a_2 result = new t.a_2(list.size());
            for (zzll property : list) {
                Object value = property.W0();
                if (value != null) {
                    result.put(property.d, value);
                }
            }
            return result;
        }
    }

    @Override
    public final void zzp(String str) {
        // zzp and zzr differ only in calling i or j on appHost.n(). Both pass
        // appHost.n.elapsedRealtime() read at call time.
        this.appHost.n().i(str, this.appHost.n.elapsedRealtime());
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.appHost.v().l(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.appHost.n().j(str, this.appHost.n.elapsedRealtime());
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.measurementHelper.n(str, str2, bundle);
    }

    @Override
    public final void zzv(Bundle bundle) {
        // Unlike zzp and zzr, this passes wall-clock currentTimeMillis from the helper's a.n
        // instead of elapsedRealtime.
        this.measurementHelper.v(bundle, this.measurementHelper.a.n.currentTimeMillis());
    }
}
