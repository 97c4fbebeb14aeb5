/*
 * Android view of the environment chooser. It renders ViewModel values into a RecyclerView list
 * and a version label, and emits TormeMexFeature.Wish values through a PublishRelay. The
 * constructor wires everything once: the close button listener, an adapter whose row taps push
 * SelectEnvironment wishes into the same relay, a linear layout, an item animator, 24 dp spacing
 * and dividers. subscribe forwards to the relay, so a subscriber only receives wishes emitted
 * after it subscribes.
 */
package app.tormemex;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.addtip.ExtendedActionClickListener;
import app.divider2.DividerItemDecoration;
import app.divider2.SpaceItemDecoration;
import app.ui.DimenUtils;

import app.viewbinding.MultiStateBinding;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;
import com.privovik.squireui.buttons.CloseButton;
import com.google.android.material.textview.MaterialTextView;

public final class TormeMexViewImpl
implements TormeMexView,
ObservableSource<TormeMexFeature.Wish>,
Consumer<TormeMexView.ViewModel> {
    public final MultiStateBinding binding;
    public final PublishRelay<TormeMexFeature.Wish> relay;
    public final EnvironmentAdapter adapter;
    public final ViewGroup container;

    public TormeMexViewImpl(MultiStateBinding multiStateBinding, PublishRelay eventRelay, int n2) {
        // Bit 2 of the mask asks for a new relay instead of the given one.
        PublishRelay relay = (n2 & 2) != 0 ? PublishRelay.create() : eventRelay;
        this.binding = multiStateBinding;
        this.relay = relay;
        // The content frame becomes both the Android view and the parent for child nodes; see
        // getAndroidView and getParentViewForChild.
        this.container = multiStateBinding.getContentFrame();
        ((CloseButton)multiStateBinding.closeButton).setOnClickListener(new ExtendedActionClickListener(this, 16));
        // Row taps reach this.relay through EnvironmentSelectionListener, the same relay that
        // subscribe exposes.
        EnvironmentSelectionListener environmentSelectionListener = new EnvironmentSelectionListener(this);
        this.adapter = new EnvironmentAdapter(environmentSelectionListener);
        RecyclerView recyclerView = (RecyclerView)multiStateBinding.footerContainer;
        recyclerView.setAdapter(this.adapter);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Resources resources = ViewUtils.getContext(multiStateBinding).getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "binding.context().resources");
        int spacing = DimenUtils.dpToPx(24, resources);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing, false, true));
        Context bindingContext = ViewUtils.getContext(multiStateBinding);
        recyclerView.addItemDecoration(new DividerItemDecoration(bindingContext));
    }

    @Override
    public void accept(TormeMexView.ViewModel o) {
        TormeMexView.ViewModel viewModel = (TormeMexView.ViewModel)o;
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        // The adapter's list is cleared and refilled in place, then notifyDataSetChanged redraws
        // every row. Each model therefore fully replaces the previous list, and an empty
        // environments list leaves no rows.
        this.adapter.items.clear();
        this.adapter.items.addAll(viewModel.environments);
        this.adapter.notifyDataSetChanged();
        ((MaterialTextView)this.binding.headerView).setText(viewModel.appVersion);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Children attach to the same content frame that serves as this view's root.
        return this.getAndroidView();
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.container;
    }

    @Override
    public void subscribe(Observer<? super TormeMexFeature.Wish> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // PublishRelay neither buffers nor replays, so wishes emitted before this call are not
        // delivered to p0.
        this.relay.subscribe(p0);
    }

    /**
     * Ignores its argument and always returns the shared TormeMexInflater.
     */
    public static final class DefaultViewFactory
    implements TormeMexView.ViewFactory {
        @Override
        public Object invoke(Object o) {
            return TormeMexInflater.INSTANCE;
        }
    }
}
