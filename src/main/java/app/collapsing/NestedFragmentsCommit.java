package app.collapsing;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

import aw.e_2;
import aw.i_2;

import fw.p_2;

import gw.j_2;

import java.util.Map;
import java.util.Set;

import yv.d_2;

@e_2(c = "com.privovik.common.presentation.fragments.NestedFragmentHostDelegate$1$1", f = "NestedFragmentsHost.kt", l = {}, m = "invokeSuspend")
public final class NestedFragmentsCommit extends i_2 implements p_2 {
  public final NestedFragmentsHost host;

  public NestedFragmentsCommit(NestedFragmentsHost nestedFragmentsHost, d_2<? super NestedFragmentsCommit> continuation) {
    super(2, (d_2) continuation);
    this.host = nestedFragmentsHost;
  }

  @Override
  public final d_2<uv.q_2> create(Object obj, d_2<?> continuation) {
    return (d_2<uv.q_2>) (d_2) new NestedFragmentsCommit(host, (d_2) continuation);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    d_2 completion = (d_2) continuation;
    NestedFragmentsCommit commit = new NestedFragmentsCommit(host, completion);
    uv.q_2 unit = uv.q_2.a;
    commit.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object it) {
    ep.b_2.D(it);
    final NestedFragmentsHost host = this.host;
    Map nestedFragments = (Map) host.nestedFragmentsProvider.invoke();
    // An empty map begins no transaction and commits nothing.
    if (!nestedFragments.isEmpty()) {
      final FragmentManager fm = host.fragmentManagerProvider.invoke();
      final g0_2 ft = fm.beginTransaction();
      j_2.d(ft, "fm.beginTransaction()");
      for (Map.Entry entry : (Set<Map.Entry>) nestedFragments.entrySet()) {
        Class cls = (Class) entry.getKey();
        ViewGroup container = (ViewGroup) entry.getValue();
        Fragment fragment = fm.findFragmentById(container.getId());
        // A container that already has a fragment keeps it; only empty containers get a new
        // instance.
        if (fragment == null) {
          // Arguments are fetched per new fragment, so each gets the provider's current result.
          ft.n(container.getId(), cls, host.argumentsProvider.invoke());
        } else {
          // The found fragment is passed back into the transaction instead of creating another.
          ft.c(new g0_2.a_2(7, fragment));
        }
      }
      // One commit covers every container in the map.
      ft.g();
    }
    return uv.q_2.a;
  }
}
