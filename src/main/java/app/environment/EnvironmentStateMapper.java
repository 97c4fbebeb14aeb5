/*
 * Turns a TormeMexFeature.State into a TormeMexView.ViewModel. It builds one EnvItem per
 * environment, in list order, holding its name and whether it equals the selected environment, and
 * adds the app version.
 */
package app.environment;

import app.tormemex.TormeMexView;

import kotlin.collections.CollectionsKt;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import com.privovik.common.data.environment.Environment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class EnvironmentStateMapper implements Function1 {

  public static final EnvironmentStateMapper INSTANCE = new EnvironmentStateMapper();

  @Override
  public Object invoke(Object obj) {
    TormeMexFeature.State state = (TormeMexFeature.State) obj;
    Intrinsics.checkNotNullParameter(state, "state");
    Iterable list = state.environments;
    // The list is presized to the collection's size, or to 10 when the Iterable is not a
    // Collection.
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Environment environment = (Environment) it.next();
      // Selection uses equals. For example, environments [A, B] with B selected give [(A, false),
      // (B, true)]; a null selection marks none.
      arrayList.add(new TormeMexView.EnvItem(environment.name, Intrinsics.areEqual(environment, state.selected)));
    }
    return new TormeMexView.ViewModel(arrayList, state.appVersion);
  }
}
