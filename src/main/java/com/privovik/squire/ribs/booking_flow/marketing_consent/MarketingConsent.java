package com.privovik.squire.ribs.booking_flow.marketing_consent;

import com.badoo.ribs.core.Rib;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

/**
 * The marketing consent rib: it asks whether the shop may send offers by text and by email, and
 * reports a ConsentOutcome (Accepted with the answers, or Dismissed) to its parent's output.
 */
public interface MarketingConsent extends Rib {

    interface Dependency {
        /** The parent's messages to the rib; the rib reads none of them yet. */
        ObservableSource<?> getInput();

        /** Receives each ConsentOutcome. */
        Consumer<?> getOutput();
    }
}
