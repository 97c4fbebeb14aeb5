/*
 * Contract for the notification-settings view. It emits UiEvent values as an observable source,
 * consumes ViewModel values to render and receives visibility callbacks. ViewModel is an immutable
 * value holding a loading flag and nine selection flags: email, phone and push for each of the
 * confirm, reschedule and cancel notifications. Its equals and hashCode compare every field, so
 * two identical states are recognised as equal.
 */
package app.dratevik;


import app.ui.VisibilityCallback;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;



import com.badoo.ribs.core.view.ViewFactoryBuilder;
import com.badoo.ribs.core.view.RibView;

/**
 * Being both a Consumer of ViewModel and an ObservableSource of UiEvent lets an implementation be
 * bound directly on either side by StartStopBindings.
 */
public interface DrateVikView extends RibView, VisibilityCallback, ObservableSource<DrateVikFeature.UiEvent>, Consumer<DrateVikView.ViewModel> {
    /**
     * Adds no members of its own and only inherits the view-factory builder contract.
     */
    public interface ViewListener extends ViewFactoryBuilder {

    }

    /**
     * Immutable snapshot of what the screen shows. Every field is final and set once in the
     * constructor.
     */
    final class ViewModel {
        public final boolean confirmEmailSelected;

        public final boolean confirmPhoneSelected;

        public final boolean confirmPushSelected;

        public final boolean rescheduleEmailSelected;

        public final boolean reschedulePhoneSelected;

        public final boolean reschedulePushSelected;

        public final boolean cancelEmailSelected;

        public final boolean cancelPhoneSelected;

        public final boolean cancelPushSelected;

        public final boolean loading;

        /**
         * Parameters are positional: loading first, then the confirm, reschedule and cancel flags,
         * each in email, phone, push order. Swapping two booleans still compiles but marks the
         * wrong rows.
         */
        public ViewModel(boolean loading, boolean confirmEmailSelected, boolean confirmPhoneSelected, boolean confirmPushSelected, boolean rescheduleEmailSelected, boolean reschedulePhoneSelected, boolean reschedulePushSelected, boolean cancelEmailSelected, boolean cancelPhoneSelected, boolean cancelPushSelected) {
            this.loading = loading;
            this.confirmEmailSelected = confirmEmailSelected;
            this.confirmPhoneSelected = confirmPhoneSelected;
            this.confirmPushSelected = confirmPushSelected;
            this.rescheduleEmailSelected = rescheduleEmailSelected;
            this.reschedulePhoneSelected = reschedulePhoneSelected;
            this.reschedulePushSelected = reschedulePushSelected;
            this.cancelEmailSelected = cancelEmailSelected;
            this.cancelPhoneSelected = cancelPhoneSelected;
            this.cancelPushSelected = cancelPushSelected;

        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ViewModel)) {
                return false;
            }
            ViewModel viewState = (ViewModel) object;
            if (this.loading != viewState.loading) {
                return false;
            }
            if (this.confirmEmailSelected != viewState.confirmEmailSelected) {
                return false;
            }
            if (this.confirmPhoneSelected != viewState.confirmPhoneSelected) {
                return false;
            }
            if (this.confirmPushSelected != viewState.confirmPushSelected) {
                return false;
            }
            if (this.rescheduleEmailSelected != viewState.rescheduleEmailSelected) {
                return false;
            }
            if (this.reschedulePhoneSelected != viewState.reschedulePhoneSelected) {
                return false;
            }
            if (this.reschedulePushSelected != viewState.reschedulePushSelected) {
                return false;
            }
            if (this.cancelEmailSelected != viewState.cancelEmailSelected) {
                return false;
            }
            if (this.cancelPhoneSelected != viewState.cancelPhoneSelected) {
                return false;
            }
            return this.cancelPushSelected == viewState.cancelPushSelected;
        }



        @Override
        public int hashCode() {
            // Each flag contributes 0 or 1, folded as result = (result + flag) * 31, with the last
            // flag added without multiplying. Example: only cancelPushSelected true gives 1; only
            // loading true gives 31 to the ninth power, wrapped to int; all false gives 0.
            int flag = this.loading ? 1 : 0;
            int result = (flag != 0 ? 1 : flag) * 31;
            flag = this.confirmEmailSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.confirmPhoneSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.confirmPushSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.rescheduleEmailSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.reschedulePhoneSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.reschedulePushSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.cancelEmailSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.cancelPhoneSelected ? 1 : 0;
            result = (result + (flag != 0 ? 1 : flag)) * 31;
            flag = this.cancelPushSelected ? 1 : 0;
            return result + (flag != 0 ? 1 : flag);
        }

        @Override
        public String toString() {
            // Renders every field by name in constructor order, for example
            // "ViewModel(loading=false, confirmEmailSelected=true, ...)".
            StringBuilder stringBuilder = new StringBuilder("ViewModel(loading=").append(this.loading)
                    .append(", confirmEmailSelected=").append(this.confirmEmailSelected).append(", confirmPhoneSelected=");
            stringBuilder.append(this.confirmPhoneSelected).append(", confirmPushSelected=").append(this.confirmPushSelected).append(", rescheduleEmailSelected=");
            stringBuilder.append(this.rescheduleEmailSelected).append(", reschedulePhoneSelected=").append(this.reschedulePhoneSelected).append(", reschedulePushSelected=");
            stringBuilder.append(this.reschedulePushSelected).append(", cancelEmailSelected=").append(this.cancelEmailSelected).append(", cancelPhoneSelected=");
            return stringBuilder.append(this.cancelPhoneSelected).append(", cancelPushSelected=").append(this.cancelPushSelected).append(")").toString();
        }
    }

}
