/*
 * Declares the contract of the period-selection view: it emits feature wishes and consumes a
 * ViewModel. The ViewModel carries the periods to list, the selected one and whether work is in
 * progress, and compares by value so that equal models are equal.
 */
package lanmetec;

import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableSource;

import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

/** View interface */
public interface LanmeTecView extends RibView,
                                                ObservableSource<LanmeTecFeature.Wish>,
                                                Consumer<LanmeTecView.ViewModel>
{
	final class ViewModel
	{
		public final List<Integer> periods;
		public final int selectedPeriod;
		public final boolean isLoading;

		public ViewModel(final List<Integer> periods, final int selectedPeriod, final boolean loading)
		{
			this.periods = periods;
			this.selectedPeriod = selectedPeriod;
			isLoading = loading;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o) return true;
			if (!(o instanceof ViewModel)) return false;

			ViewModel viewModel = (ViewModel) o;

			if (!Objects.equals(periods, viewModel.periods)) return false;
			if (selectedPeriod != viewModel.selectedPeriod) return false;
			if (isLoading != viewModel.isLoading) return false;

			return true;
		}

		@Override
		public int hashCode()
		{
			int result = periods.hashCode();
			// Standard 31-multiplier mix: for a periods hash h, selectedPeriod 2 and loading true,
			// the result is (31*h+2)*31+1, wrapping on int overflow.
			result = 31 * result + selectedPeriod;
			result = 31 * result + (isLoading ? 1 : 0);
			return result;
		}

		@Override
		public String toString()
		{
			return "ViewModel(periods=" + periods + ", selectedPeriod=" + selectedPeriod +
					", isLoading=" + isLoading + ")";
		}
	}

	/** Factory for the view. */
	interface ViewEvents extends ViewFactoryBuilder
	{

	}

}
