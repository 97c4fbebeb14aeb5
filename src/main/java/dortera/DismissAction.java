package dortera;

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;

/**
 * When invoked, sends a Dismiss wish on the view's event relay.
 */
public final class DismissAction extends gw.l_2 implements fw.a_2 {
    public final ks.c_2<DorteRaFeature.Wish> events;

    @Override
    public Object invoke() {
        this.events.e(DorteRaFeature.Wish.Dismiss.INSTANCE);
        return uv.q_2.a;
    }

    public DismissAction(ks.c_2<DorteRaFeature.Wish> eventRelay) {
        super(0);
        this.events = eventRelay;
    }
}
