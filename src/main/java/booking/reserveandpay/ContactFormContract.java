package booking.reserveandpay;

import com.badoo.ribs.core.view.RibView;
import com.privovik.entities.Customer;
import com.privovik.resources.Text;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayFormDeps;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

/**
 * The reserve-and-pay form, full (ContactFormView) or limited (ReserveAndPayLimitedView): it shows
 * a ContactFormViewModel and sends ContactFormEvents.
 */
public interface ContactFormContract extends RibView, ObservableSource<ContactFormContract.ContactFormEvent>,
        Consumer<ContactFormContract.ContactFormViewModel> {

    /**
     * What the form reports: ReserveAndPayContract.Event, ContactFormEvent and ReserveAndPayEvent
     * are its kinds.
     */
    abstract class ContactFormEvent {
    }

    /** The form's contents: the customer's details, the texts and the pay button's state. */
    final class ContactFormViewModel {
        public final boolean loading;
        public final Text heading;
        public final Text summary;
        public final int linkText;
        public final int linkIcon;
        public final boolean summaryExpanded;
        public final Customer customer;
        public final boolean phoneError;
        public final boolean emailError;
        public final boolean payEnabled;
        public final Text payLabel;
        public final Object cardState;
        public final boolean inputsEnabled;

        public ContactFormViewModel(boolean loading, Text heading, Text summary, int linkText, int linkIcon,
                boolean summaryExpanded, Customer customer, boolean phoneError, boolean emailError,
                boolean payEnabled, Text payLabel, Object cardState, boolean inputsEnabled) {
            this.loading = loading;
            this.heading = heading;
            this.summary = summary;
            this.linkText = linkText;
            this.linkIcon = linkIcon;
            this.summaryExpanded = summaryExpanded;
            this.customer = customer;
            this.phoneError = phoneError;
            this.emailError = emailError;
            this.payEnabled = payEnabled;
            this.payLabel = payLabel;
            this.cardState = cardState;
            this.inputsEnabled = inputsEnabled;
        }
    }

    /** Makes a form's view factory from the keyboard-updates provider. */
    interface DepsFactory extends ReserveAndPayFormDeps.Builder {
    }
}
