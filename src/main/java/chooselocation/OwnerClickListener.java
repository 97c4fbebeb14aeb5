package chooselocation;

import android.view.View;

import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

/**
 * Clicks on ChooseLocationView's own views; {@link #kind} says which:
 * 3: the background behind the map and list closes the map;
 * 4: the search row opens the search.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final ChooseLocationView owner;
    public final int kind;

    public OwnerClickListener(ChooseLocationView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 3) {
            this.owner.store.accept(ChooseLocationFeature.Wish.CloseMap.INSTANCE);
        } else if (this.kind == 4) {
            this.owner.store.accept(ChooseLocationFeature.Wish.Search.INSTANCE);
        }
    }
}
