package appointment.details;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Slides the cancel card up into place: its offset below its place runs from its height to 0.
 */
public final class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View card;

    public CollapseUpdateListener(View card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        card.setTranslationY((Integer) animation.getAnimatedValue());
    }
}
