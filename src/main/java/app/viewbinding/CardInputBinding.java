/*
 * Binding for a card layout rooted at a MaterialCardView that holds a SquireCardInput. The
 * constructor accepts the layout's other child views but stores only root and cardInput. Callers
 * reach the input through cardInput and every other view through the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.squireui.inputs.SquireCardInput;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardInputBinding implements ViewBinding {

    public final SquireCardInput cardInput;

    public final MaterialCardView root;

    public CardInputBinding(final MaterialCardView root,
                              final ImageView checkIcon,
                              final TextView headerTextView,
                              final ImageView icon,
                              final SquireCardInput cardInput,
                              final TextView footer,
                              final ImageView shimmer) {
        this.root = root;
        this.cardInput = cardInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
