package appointment.details;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the cancel card down by the animated value while it is dismissed; offset is added to it.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View card;
    public final int offset;

    public HeightUpdateListener(View card, int offset) {
        this.card = card;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        card.setTranslationY((Integer) animation.getAnimatedValue() + offset);
    }
}
