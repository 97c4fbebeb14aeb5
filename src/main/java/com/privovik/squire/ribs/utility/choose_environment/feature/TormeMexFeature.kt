/*
 * An MVICore feature for choosing the backend environment. Its state is seeded with the provider's
 * environment list, the current environment and a fixed version string. The bootstrapper emits
 * nothing, so the feature acts only on wishes. Selecting an environment is handled entirely as a
 * side effect in the actor: the choice is stored, a toast is shown and the app restarts after two
 * seconds. No effects or news are emitted, so the reducer and news publisher never change
 * anything.
 */
package com.privovik.squire.ribs.utility.choose_environment.feature

import android.app.Activity
import android.widget.Toast
import com.privovik.SquireMOTW.R
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.squire.utils.AppRestarter
import com.privovik.common.data.environment.Environment
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * State is built once, at construction, from environmentProvider.get(). Selected therefore
 * reflects the environment active at that moment, and SelectEnvironment does not update it.
 */
internal class TormeMexFeature @Inject constructor(environmentProvider: EnvironmentProvider,
                                                            appRestarter: AppRestarter,
                                                            activity: Activity) :
        ActorReducerFeature<TormeMexFeature.Wish, TormeMexFeature.Effect, TormeMexFeature.State, TormeMexFeature.News>(
                State(
                        environmentProvider.environments,
                        environmentProvider.get(),
                        appVersion = "1.2.13.1"),
                Bootstrapper(),
                EnvironmentEffectHandler(
                        environmentProvider = environmentProvider,
                        appRestarter = appRestarter,
                        activity = activity),
                StateReducer(),
                EventSink()) {

    class Bootstrapper : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    class EnvironmentEffectHandler(private val environmentProvider: EnvironmentProvider,
                                   @JvmField val appRestarter: AppRestarter,
                                   private val activity: Activity
    ) : (State, Wish) -> Observable<Effect> {

        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {
                is Wish.SelectEnvironment -> {
                    // The choice is stored first, so it is already set when the restart timer
                    // fires two seconds later.
                    environmentProvider.setEnvironment(wish.envName)

                    Toast.makeText(activity, R.string.environment_switched, Toast.LENGTH_LONG).show()
                    // Restart the app once the toast had time to show
                    Completable.timer(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { appRestarter.restartThroughExit() }

                    // Returning empty means no Effect reaches the reducer. The scheduled restart
                    // runs independently of this stream.
                    Observable.empty()
                }
                // Dismiss produces no effect and leaves the state as it was.
                Wish.Dismiss -> Observable.empty()
            }
        }
    }

    class StateReducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            // Hands back the incoming state unchanged for any effect.
            return state
        }
    }

    class EventSink : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            // No news is ever published for any wish, effect or state.
            return null
        }
    }

    /**
     * selected holds an Environment instance, while SelectEnvironment carries only a name string.
     */
    data class State(@JvmField val environments: List<Environment>,
                     @JvmField val selected : Environment,
                     @JvmField val appVersion : String)

    sealed class Wish {
        object Dismiss : Wish()

        /**
         * envName goes straight to setEnvironment, with no check against the environments list.
         */
        data class SelectEnvironment(val envName: String) : Wish ()
    }

    sealed class Effect
    sealed class News
}
