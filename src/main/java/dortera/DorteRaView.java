/*
 * Contract for the prompts view. As a RibView the node hosts it, and as a VisibilityCallback the
 * interactor opens and closes it. As an ObservableSource it emits feature wishes, and as a
 * Consumer it takes the ViewModel to render. ViewModel carries the prompts already agreed plus the
 * one now shown for agreement.
 */
package dortera;

import app.ui.VisibilityCallback;

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;

import java.util.List;
import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public interface DorteRaView extends RibView, VisibilityCallback, ObservableSource<DorteRaFeature.Wish>, Consumer<DorteRaView.ViewModel> {

    public interface ViewDependencies extends ViewFactoryBuilder {
    }

    public static final class ViewModel {
        public final List<AgreementPrompt> agreedPrompts;
        public final AgreementPrompt activePrompt;

        /**
         * Both arguments must be non-null; the list is kept by reference, not copied, so later
         * changes to the caller's list show through.
         */
        public ViewModel(List<? extends AgreementPrompt> list, AgreementPrompt agreementPrompt) {
            Intrinsics.checkNotNullParameter(list, "agreedLists");
            Intrinsics.checkNotNullParameter(agreementPrompt, "activeAgreement");
            this.agreedPrompts = (List<AgreementPrompt>) list;
            this.activePrompt = agreementPrompt;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewModel)) {
                return false;
            }
            ViewModel viewModel = (ViewModel) other;
            if (!Intrinsics.areEqual(this.agreedPrompts, viewModel.agreedPrompts)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.activePrompt, viewModel.activePrompt)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Active prompt hash plus 31 times the list hash, consistent with equals; e.g. an
            // empty list (hash 1) and a prompt hash of 4 give 4 + 31 = 35.
            return this.activePrompt.hashCode() + this.agreedPrompts.hashCode() * 31;
        }

        public String toString() {
            return "ViewModel(agreedLists=" + this.agreedPrompts + ", activeAgreement=" + this.activePrompt + ")";
        }
    }
}
