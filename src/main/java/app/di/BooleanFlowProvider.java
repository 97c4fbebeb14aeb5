/*
 * Source of a Boolean RxJava Observable; MainActivity is bound as one.
 */
package app.di;

import io.reactivex.Observable;

public interface BooleanFlowProvider {

  Observable<Boolean> enabledFlow();
}
