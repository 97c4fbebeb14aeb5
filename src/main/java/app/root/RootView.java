/*
 * Renders the root screen. Each ScreenViewModel sets the visibility of one frame. While the
 * model's state is not yet processed, it also drives a SplashView created on demand inside another
 * frame. When the processing state becomes Empty, the view emits Loading on viewRelay, the stream
 * subscribe exposes, and drops the splash reference. Every child node is hosted in the secondView
 * frame, whose window insets go to an ActionHandler built from the insets holder.
 */
package app.root;

import androidx.core.view.ViewPropertyAnimatorCompat;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.auth.WindowInsetsHolder;
import app.navigation.factories.ActionHandler;
import app.viewbinding.SwitchableRootBinding;
import com.privovik.common.utils.ViewUtils;
import listeners.ResultListener;
import splash.SplashView;

import java.util.WeakHashMap;

public final class RootView implements ProcessingScreen {

    /**
     * Current splash receiver. It is null before the first unprocessed model and again after each
     * Empty state.
     */
    public ResultListener ribLayout;
    public final SwitchableRootBinding binding;
    public final ViewGroup container;
    /**
     * Outgoing screen states. As a PublishRelay it keeps no value, so an observer subscribed after
     * an emission misses it.
     */
    public final PublishRelay<ProcessingScreen.ScreenState> viewRelay;

    public RootView(WindowInsetsHolder windowInsetsHolder, SwitchableRootBinding switchableRootBinding, PublishRelay<ProcessingScreen.ScreenState> eventRelay, int i) {
        // Bit 4 of i replaces the given eventRelay with a new PublishRelay. RootViewCreator passes
        // null with 4, so that path always gets a fresh relay.
        if ((i & 4) != 0) {
            eventRelay = PublishRelay.create();
        }
        this.binding = switchableRootBinding;
        this.viewRelay = eventRelay;
        ViewGroup viewGroup = (FrameLayout) switchableRootBinding.rootGroup;
        this.container = viewGroup;
        FrameLayout rootContent = (FrameLayout) switchableRootBinding.secondView;
        ActionHandler insetsListener = new ActionHandler(windowInsetsHolder, 2);
        ViewCompat.setOnApplyWindowInsetsListener(rootContent, insetsListener);
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.container;
    }

    @Override
    public void accept(ProcessingScreen.ScreenViewModel obj) {
        ProcessingScreen.ScreenViewModel vm = (ProcessingScreen.ScreenViewModel) obj;
        Intrinsics.checkNotNullParameter(vm, "vm");
        FrameLayout frameLayout = (FrameLayout) this.binding.firstView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.ribRoot");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden model takes firstView out of the
        // layout rather than only making it invisible.
        frameLayout.setVisibility(vm.viewVisible ? 0 : 8);
        // A processed model only updates visibility and leaves the splash as it is.
        if (!vm.statedProcessed) {
            // The SplashView is built once and reused for each following unprocessed model until
            // an Empty state clears it.
            if (this.ribLayout == null) {
                FrameLayout frameLayout2 = (FrameLayout) this.binding.secondView;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.rootContent");

                OpenSettingsAction openSettingsAction02 = new OpenSettingsAction(this);
                CloseOverlayAction content2 = new CloseOverlayAction(this);
                OpenCardsAction splashContent = new OpenCardsAction(this);
                LayoutInflater fromContext = LayoutInflater.from(ViewUtils.context(this.binding));
                Intrinsics.checkNotNullExpressionValue(fromContext, "from(binding.context())");
                SplashView splashView = new SplashView(fromContext, this.container, openSettingsAction02, content2, splashContent);
                FrameLayout splashFrame = (FrameLayout) this.binding.thirdView;
                splashFrame.addView(splashView.binding.rootView);
                this.ribLayout = splashView;
            }
            ResultListener ribLayout = this.ribLayout;
            Intrinsics.checkNotNull(ribLayout);
            ribLayout.onResult(vm.processingState);
            // Example: an unprocessed model with the Empty state first reaches the splash through
            // onResult. Loading is then emitted and the reference is cleared, so the next
            // unprocessed model builds a new SplashView.
            if (vm.processingState instanceof ProcessingScreen.ScreenViewModel.ProcessingState.Empty) {
                this.viewRelay.accept(ProcessingScreen.ScreenState.Loading.INSTANCE);
                this.ribLayout = null;
            }
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // The child argument is not used; every child gets the same frame.
        FrameLayout rootContent = (FrameLayout) this.binding.secondView;
        Intrinsics.checkNotNullExpressionValue(rootContent, "binding.rootContent");
        return rootContent;
    }

    @Override
    public void subscribe(Observer<? super ProcessingScreen.ScreenState> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        this.viewRelay.subscribe(p0);
    }

    public static final class RootViewBuilderFactory implements ProcessingScreen.ScreenFactory {
        @Override
        public Function1<ViewGroup, ProcessingScreen> invoke(WindowInsetsHolder obj) {
            WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder) obj;
            Intrinsics.checkNotNullParameter(windowInsetsHolder, "deps");
            // The returned function builds a new RootView for each parent ViewGroup, all sharing
            // this insets holder.
            return new RootViewCreator(windowInsetsHolder);
        }
    }
}
