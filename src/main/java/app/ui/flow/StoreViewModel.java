/*
 * ViewModel that hosts an EffektRuntime store. Messages go through dispatch to the runtime, and
 * StateObserver posts the resulting states to a LiveData that views read via getState. The runtime
 * is built lazily on the first getLogic call and seeded through StateSource, so a state already in
 * that LiveData is restored rather than replaced by the initial one. That LiveData comes from the
 * SavedStateHandle only when a real handle is passed and the initial state is Parcelable.
 */
package app.ui.flow;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.state.EffektRuntime;
import app.state.Upd;

import com.privovik.common.presentation.fragments.EffektStore;
import com.privovik.resources.Text;

import app.state.EffektRuntimeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public class StoreViewModel<State, Msg, Deps> extends ViewModel implements SavedStateProperty, EffektStore<State, Msg> {

    /**
     * Receives error text from ErrorHandler. Null means errors are only logged.
     */
    public Function1<? super Text, Unit> messageListener;
    public final Lazy<EffektRuntime<State, Msg, Deps>> logic;

    public final LiveData<State> state;
    public final MutableLiveData<State> mutableState;
    public final Observer<State> stateObserver;

    public final String className;

    public StoreViewModel(
            Upd<State, Msg, Deps> init,
            Function2<? super Msg, ? super State, Upd<State, Msg, Deps>> update,
            Deps dependencies
    ) {
        // This restore ignores any leftover state and always returns init. The default handle also
        // keeps the state in memory only.
        this(init, state -> init, update, dependencies, StoreDefaults.defaultSavedStateHandle);
    }

    public StoreViewModel(
            Upd<State, Msg, Deps> init,
            Function1<? super State, Upd<State, Msg, Deps>> restore,
            Function2<? super Msg, ? super State, Upd<State, Msg, Deps>> update,
            Deps dependencies,
            SavedStateHandle savedStateHandle
    ) {
        super();
        className = getClass().getName();
        // No runtime, dispatcher work or state listener exists until getLogic is first called.
        logic = LazyKt.lazy(() -> {
            StateSource<State, Msg, Deps> stateSource = new StateSource<>(this, init, restore);
            ErrorHandler errorHandler = new ErrorHandler(CoroutineExceptionHandler.Key, this);
            // The runtime is given the main-immediate, main and IO dispatchers, plus the handler
            // that routes failures to messageListener.
            EffektRuntime<State, Msg, Deps> runtime =
                    new EffektRuntime<>(stateSource, update, dependencies, Dispatchers.getMain().getImmediate(), Dispatchers.getMain(), Dispatchers.getIO(), errorHandler);
            StateObserver<State> observer = new StateObserver<>(this);
            runtime.stateListeners.add(observer);
            // Push the runtime's current state right away
            observer.invoke(runtime.getCurrentState());
            return runtime;
        });
        stateObserver = (Observer) new SwitchObserver(savedStateHandle, this, 0);

        // Without a provided handle or a parcelable state, the state is kept in memory only
        MutableLiveData<State> liveData;
        if (savedStateHandle == StoreDefaults.defaultSavedStateHandle) {
            Timber.Forest.tag(className);
            Timber.Forest.w("savedStateHandle was not provided for " + className);
            liveData = new MutableLiveData<>();
        } else if (!(init.getState() instanceof Parcelable)) {
            Timber.Forest.tag(className);
            Timber.Forest.e(String.valueOf(init.getState().getClass()) + " does NOT extend Parcelable!");
            liveData = new MutableLiveData<>();
        } else {
            // The key is the runtime class name, so a subclass reads back under its own name the
            // value it saved earlier.
            liveData = savedStateHandle.getLiveData(className);
        }
        mutableState = liveData;
        state = mutableState;
        // observeForever is bound to no lifecycle, so onCleared has to remove this observer by
        // hand.
        state.observeForever(stateObserver);
    }

    /** The saved state lives under the class name (see the constructor). */
    @Override
    public String getSavedStateHandlerKey() {
        return className;
    }

    @Override
    public LiveData<State> getState() {
        return state;
    }

    @Override
    public void setMessageListener(Function1<? super Text, Unit> listener) {
        messageListener = listener;
    }

    public final EffektRuntime<State, Msg, Deps> getLogic() {
        return logic.getValue();
    }

    /**
     * Creates the runtime if needed, then starts its job through EffektRuntimeKt.start.
     */
    public void render() {
        EffektRuntimeKt.start(getLogic().getJob());
    }

    @Override
    public void onCleared() {
        messageListener = null;
        // The runtime is cancelled as a coroutine scope to stop its pending work. The listener is
        // already null by then, so late failures are only logged.
        CoroutineScopeKt.cancel(getLogic(), null);
        state.removeObserver(stateObserver);
        super.onCleared();
    }

    /**
     * Messages go straight to the runtime, which is built on the first dispatch if it does not
     * exist yet.
     */
    public final void dispatch(Msg msg) {
        getLogic().dispatch(msg);
    }
}
