/*
 * Coroutine body that places a host's nested fragments in one transaction. It asks the host for a
 * map from fragment class to container view. For each container, it re-attaches the fragment
 * already there, or replaces it with a new instance of the mapped class built with the host's
 * arguments. An empty map skips the transaction entirely.
 */
package app.collapsing;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.common.presentation.fragments.NestedFragmentHostDelegate$1$1", f = "NestedFragmentsHost.kt", l = {}, m = "invokeSuspend")
public final class NestedFragmentsCommit extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NestedFragmentsHost host;

  public NestedFragmentsCommit(NestedFragmentsHost nestedFragmentsHost, Continuation<? super NestedFragmentsCommit> continuation) {
    super(2, (Continuation) continuation);
    this.host = nestedFragmentsHost;
  }

  @Override
  public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<kotlin.Unit>) (Continuation) new NestedFragmentsCommit(host, (Continuation) continuation);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    Continuation completion = (Continuation) continuation;
    // Runs the body on a fresh instance bound to the caller's continuation and returns Unit
    // directly, because the body has no suspension point.
    NestedFragmentsCommit commit = new NestedFragmentsCommit(host, completion);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    commit.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object it) {
    kotlin.ResultKt.throwOnFailure(it);
    final NestedFragmentsHost host = this.host;
    Map nestedFragments = (Map) host.nestedFragmentsProvider.invoke();
    if (!nestedFragments.isEmpty()) {
      final FragmentManager fm = host.fragmentManagerProvider.invoke();
      final FragmentTransaction ft = fm.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(ft, "fm.beginTransaction()");
      for (Map.Entry entry : (Set<Map.Entry>) nestedFragments.entrySet()) {
        Class cls = (Class) entry.getKey();
        ViewGroup container = (ViewGroup) entry.getValue();
        // Finds whatever fragment currently sits in this container, matched by the container's id.
        Fragment fragment = fm.findFragmentById(container.getId());
        if (fragment == null) {
          // Arguments are fetched once per new fragment, and the manager instantiates the fragment
          // from cls.
          ft.replace(container.getId(), cls, host.argumentsProvider.invoke());
        } else {
          // Attach keeps the existing instance instead of recreating it, and re-adds the view of a
          // fragment that was detached.
          ft.attach(fragment);
        }
      }
      // commit schedules the transaction asynchronously and throws IllegalStateException if the
      // manager has already saved its state.
      ft.commit();
    }
    return kotlin.Unit.INSTANCE;
  }
}
