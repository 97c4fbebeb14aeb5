/*
 * Sizes the shop list's items from the root view's measured width and hands the result to
 * ChooseLocationView's shopsAdapter. It has to run after layout, since getWidth is 0 before then.
 */
package chooselocation;

import android.content.Context;
import android.view.View;

import com.privovik.SquireMOTW.R;

import app.viewbinding.ChooseLocationBinding;

public final class MapWidthUpdater implements Runnable {
    public final Context context;
    public final ChooseLocationBinding bindings;
    public final ChooseLocationView view;

    public MapWidthUpdater(View view, Context context, ChooseLocationBinding chooseLocationBinding, ChooseLocationView chooseLocationView) {
        this.context = context;
        this.bindings = chooseLocationBinding;
        this.view = chooseLocationView;
    }

    @Override
    public final void run() {
        // Item width: root width minus list padding and margins, at most 80% of the root width.
        int dimension = (int) this.context.getResources()
                .getDimension(R.dimen.grid_2);
        int paddingLeft = this.bindings.shopsList.getPaddingLeft();
        int horizontalPadding = this.bindings.shopsList.getPaddingRight() + paddingLeft;
        // For example, take a root of 1000 px, list padding of 16 + 16 and a grid_2 of 24 px. That
        // gives 1000 - 32 - 48 = 920 against 800, so items get 800 px.
        int width = this.bindings.root.getWidth() - horizontalPadding - dimension * 2;
        int width2 = (int) (this.bindings.root.getWidth() * 0.8);
        this.view.shopsAdapter.setItemWidth(Integer.min(width, width2));
    }
}
