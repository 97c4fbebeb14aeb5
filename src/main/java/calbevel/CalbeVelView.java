/*
 * Declares the step's view contract: the view is a RibView that emits feature events and accepts a
 * ViewModel to render. ViewModel is an immutable value with value equality, so two models with the
 * same names and flags compare equal and have the same hash. ViewFactory is the marker type for
 * the builder that makes such views.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.view.ViewFactoryBuilder;
import com.badoo.ribs.core.view.RibView;
import kotlin.jvm.internal.Intrinsics;



public interface CalbeVelView extends RibView, ObservableSource<CalbeVelFeature.Event>, Consumer<CalbeVelView.ViewModel> {

	static interface ViewFactory extends ViewFactoryBuilder {
	}

	/**
	 * Fields are final and set only in the constructor; the names may be null, and equals and
	 * hashCode both handle that.
	 */
	static final class ViewModel {

		public final String firstName;
		public final String lastName;

		public final boolean phoneError;

		public final boolean readyToProceed;

		public final boolean processingContinue;

		public ViewModel(String firstName,String lastName,boolean phoneError,boolean readyToProceed,boolean processingContinue) {
			this.firstName = firstName;
			this.lastName = lastName;
			this.phoneError = phoneError;
			this.readyToProceed = readyToProceed;
			this.processingContinue = processingContinue;
		}

		@Override
		public boolean equals(Object p1) {
			if (this == p1) return true;
			if (!(p1 instanceof ViewModel)) {
				return false;
			}
			ViewModel viewModel2 = (ViewModel) p1;
			if (!Intrinsics.areEqual(firstName, viewModel2.firstName)) {
				return false;
			}
			if (!Intrinsics.areEqual(lastName, viewModel2.lastName)) {
				return false;
			}
			if (phoneError != viewModel2.phoneError) {
				return false;
			}
			if (readyToProceed != viewModel2.readyToProceed) {
				return false;
			}
			if (processingContinue != viewModel2.processingContinue) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// The hash uses the 31-multiplier scheme, with a null name counting as 0 and each flag
			// as 1 or 0. For example, with null names and only phoneError true, i5 is 31, i6 is
			// 961, and the result is 961.
			int i2 = this.firstName == null ? 0 : this.firstName.hashCode();
			int i3 = this.lastName != null ? this.lastName.hashCode() : 0;
			int i4 = ((i2 * 31) + i3) * 31;
			int i5 = (i4 + (phoneError ? 1 : 0)) * 31;
			int i6 = (i5 + (readyToProceed ? 1 : 0)) * 31;
			return i6 + (processingContinue ? 1 : 0);
		}

		@Override
		public String toString() {
			String firstName2 = firstName;
			String lastName2 = lastName;
			boolean phoneError2 = phoneError;
			boolean readyToProceed2 = readyToProceed;
			boolean processingContinue2 = processingContinue;
			// The output lists every field, for example ViewModel(firstName=null, lastName=null,
			// phoneError=false, readyToProceed=false, processingContinue=false).
			StringBuilder sb = new StringBuilder("ViewModel(firstName=").append(firstName2).append(", lastName=").append(lastName2).append(", phoneError=");
			sb.append(phoneError2).append(", readyToProceed=").append(readyToProceed2).append(", processingContinue=");
			return sb.append(processingContinue2).append(")").toString();
		}
	}
}
