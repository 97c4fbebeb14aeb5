/*
 * Renders the list of repeat periods and turns taps into feature wishes. Wishes leave through a
 * PublishRelay that subscribe exposes; period rows send a Selected wish through
 * PeriodSelectionListener, and the primary and close buttons have their own click listeners. Each
 * ViewModel given to accept is rebuilt into labelled SelectionItems and submitted to the adapter,
 * while the loading flag drives the indicator and disables the primary button.
 */
package lanmetec;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.collections.CollectionsKt;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.widgets.ConstrainedHeightRecyclerView;

import io.reactivex.functions.Consumer;

import app.viewbinding.MultiStateBinding;

import java.util.ArrayList;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;

import com.badoo.ribs.core.Node;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import com.jakewharton.rxrelay2.PublishRelay;

/** View impl */
public final class LanmeTecScreen
        implements LanmeTecView, ObservableSource<LanmeTecFeature.Wish>, Consumer<LanmeTecView.ViewModel>
{
	public final MultiStateBinding binding;
	public final PublishRelay<LanmeTecFeature.Wish> events;

	public final ViewGroup rootView;
	public final SelectionAdapter<Integer> adapter;


	public LanmeTecScreen(final MultiStateBinding viewBinding,
	                                final PublishRelay<LanmeTecFeature.Wish> events,
	                                final int defaults)
	{
		// Bit 2 of defaults: create a fresh relay instead of the given one.
		PublishRelay<LanmeTecFeature.Wish> eventRelay = (defaults & 2) != 0 ? PublishRelay.create() : events;
		this.binding = viewBinding;
		// PeriodSelectionListener emits through this field, so it is the relay that subscribe
		// exposes; with bit 2 set, the events argument is ignored and may be null.
		this.events = eventRelay;

		rootView = (ViewGroup) viewBinding.getRoot();

		((PrimaryButton) viewBinding.primaryButton).setOnClickListener(new ActionClickListener(this, 15));
		((CloseButton) viewBinding.closeButton).setOnClickListener(new ExtendedActionClickListener(this, 8));

		// The adapter reports selections to PeriodSelectionListener, and LanmeTecDiffCallback lets
		// submitList change only rows whose label or content differ.
		adapter = new SelectionAdapter<>(new PeriodSelectionListener(this), new LanmeTecDiffCallback());

		((ConstrainedHeightRecyclerView) viewBinding.listView).setAdapter(adapter);
		((ConstrainedHeightRecyclerView) viewBinding.listView).setLayoutManager(new LinearLayoutManager(ViewUtils.getContext(viewBinding)));
	}

	@Override
	public ViewGroup getAndroidView()
	{
		return rootView;
	}

	@Override
	public void accept(final ViewModel vm)
	{
		final Resources resources = rootView.getResources();
		// Pre-sizes to the list size; collectionSizeOrDefault falls back to 10 only for iterables
		// without a known size.
		ArrayList<SelectionItem<Integer>> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vm.periods, 10));
		for (Integer boxedPeriod : vm.periods)
		{
			int period = boxedPeriod.intValue();
			// period both picks the plural form and fills the format argument, so periods of 1 and
			// 2 may use different plural wordings, each showing its own number.
			String label = resources
					.getQuantityString(R.plurals.plurals_every_week, period, Integer.valueOf(period));
			// Only a period equal to selectedPeriod is marked selected; if none matches, no row is
			// highlighted.
			items.add(new SelectionItem<>(label, vm.selectedPeriod == period, Integer.valueOf(period)));
		}
		// submitList diffs against the current list in the background, so rows may update after
		// this call returns.
		adapter.submitList(items);

		((ProcessingIndicator) binding.statusIndicator).setLoading(vm.isLoading);
		((PrimaryButton) binding.primaryButton).setEnabled(!vm.isLoading);
	}


	@Override
	public ViewGroup getParentViewForChild(final Node<?> child)
	{
		// Children attach directly to the root view.
		return getAndroidView();
	}

	@Override
	public void subscribe(final Observer<? super LanmeTecFeature.Wish> observer)
	{
		// Every observer shares the one relay and sees only wishes emitted after it subscribes.
		events.subscribe(observer);
	}

	/** Supplies the view factory. */
	public static final class ViewProvider implements LanmeTecView.ViewEvents
	{
		@Override
		public Object invoke(Object dependency)
		{
			// Ignores the dependency and hands back the shared ViewHolderFactory instance.
			return ViewHolderFactory.INSTANCE;
		}
	}

}
