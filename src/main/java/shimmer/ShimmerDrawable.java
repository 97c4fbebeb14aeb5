/*
 * Paints a gradient band over its bounds and slides it across them as an animator advances.
 * onBoundsChange records the bounds as the clip rectangle, rebuilds the paint's shader from the
 * current shimmer settings and then tries to start the animator. Each animator update invalidates
 * the drawable. draw then turns the animated fraction into a rotation and translation applied to
 * the shader before filling the clip rectangle. Nothing is drawn until both a shimmer and a shader
 * exist.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.facebook.shimmer.Shimmer;
import com.fullstory.instrumentation.FSDraw;

/**
 * A drawable that paints an animated shimmer gradient across its bounds.
 */
public final class ShimmerDrawable extends Drawable implements FSDraw {

    /**
     * Each animation frame only requests a redraw; the offset itself is recomputed in draw from
     * the animator's fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            invalidateSelf();
        }
    };

    public final Paint paint = new Paint();
    public final Rect clipRect = new Rect();
    public final Matrix shaderMatrix = new Matrix();

    /**
     * Both this and animator may be null; every method that uses them checks for null first.
     */
    public Shimmer shimmer;

    public ValueAnimator animator;

    public ShimmerDrawable() {
        super();
        paint.setAntiAlias(true);
    }

    public boolean isShimmerStarted() {
        return animator != null && animator.isStarted();
    }

    /**
     * Starts only when an animator and a shimmer exist, the shimmer allows auto start, the
     * animator is not already running and the drawable has a callback set.
     */
    public void startShimmer() {
        if (animator != null
                && !animator.isStarted()
                && shimmer != null
                && shimmer.autoStart
                && getCallback() != null) {
            animator.start();
        }
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        if (boundsWidth == 0 || boundsHeight == 0) {
            // Bounds aren't established yet.
            return;
        }

        if (shimmer == null) {
            return;
        }

        // A positive fixed size wins; otherwise the size scales the bounds, so 300 px bounds with
        // widthRatio 0.5 give 150.
        final int width = shimmer.fixedWidth > 0 ? shimmer.fixedWidth : Math.round(boundsWidth * shimmer.widthRatio);
        final int height = shimmer.fixedHeight > 0 ? shimmer.fixedHeight : Math.round(boundsHeight * shimmer.heightRatio);

        Shader shader;
        // Shape 1 is radial, any other shape is linear.
        if (shimmer.shape == 1) {
            // The radius is half the diagonal of a square on the larger side, so 200 by 100 gives
            // about 141.4.
            shader =
                    new RadialGradient(
                            width / 2.0f, height / 2.0f,
                            (float) (Math.max(width, height) / Math.sqrt(2)),
                            shimmer.colors, shimmer.positions, Shader.TileMode.CLAMP);
        } else {
            // Directions 1 and 3 run vertically.
            boolean vertical = shimmer.direction == 1
                    || shimmer.direction == 3;
            // The gradient runs from the origin to (width, 0) horizontally or to (0, height)
            // vertically; CLAMP extends the edge colors beyond that span.
            shader =
                    new LinearGradient(
                            0,
                            0,
                            vertical ? 0 : width,
                            vertical ? height : 0,
                            shimmer.colors,
                            shimmer.positions,
                            Shader.TileMode.CLAMP);
        }
        paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shimmer == null || paint.getShader() == null) {
            return;
        }

        // Tilt lengthens the travel distance. A 300 by 100 clip at 20 degrees gives tan about
        // 0.364 and translateWidth about 300 + 36.4 = 336.4.
        float tiltTan = (float) Math.tan(Math.toRadians(shimmer.tilt));
        float translateHeight = (clipRect.height() + tiltTan * clipRect.width());
        float translateWidth = (clipRect.width() + tiltTan * clipRect.height());
        float dx = 0f, dy = 0f;

        float animatedValue = animator != null ? animator.getAnimatedFraction() : 0f;
        int animatedDirection = shimmer.direction;
        // 1: top to bottom, 2: right to left, 3: bottom to top, anything else: left to right.
        switch (animatedDirection) {
            default:
                // Fraction 0 puts the band at -translateWidth and fraction 1 at +translateWidth,
                // with 0.5 giving 0. Without an animator the fraction stays 0 and the band sits at
                // its start.
                dx = lerp(-translateWidth, translateWidth, animatedValue);
                break;
            case 2:
                dx = lerp(translateWidth, -translateWidth, animatedValue);
                break;
            case 1:
                dy = lerp(-translateHeight, translateHeight, animatedValue);
                break;
            case 3:
                dy = lerp(translateHeight, -translateHeight, animatedValue);
                break;
        }

        // Reset first so rotation and translation do not build up across frames; the band is
        // rotated about the clip centre, then offset.
        shaderMatrix.reset();
        shaderMatrix.setRotate(shimmer.tilt, clipRect.width() / 2f, clipRect.height() / 2f);
        shaderMatrix.postTranslate(dx, dy);
        paint.getShader().setLocalMatrix(shaderMatrix);

        canvas.drawRect(clipRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Not supported.
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Not supported.
    }

    @Override
    public int getOpacity() {
        // Reports OPAQUE when no shimmer is set or neither its n nor its p flag is true.
        return shimmer != null && (shimmer.n || shimmer.p)
                ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        int width = bounds.width();
        int height = bounds.height();
        // The clip always starts at the origin, so the bounds' own left and top offset is not
        // applied to the drawn rectangle.
        clipRect.set(0, 0, width, height);

        updateShader();

        // Runs after updateShader because draw paints nothing while the shader is still null.
        startShimmer();
    }

    public final float lerp(float start, float end, float progress) {
        // Linear interpolation: start 10, end 30 and progress 0.25 give 10 + 0.25 × 20 = 15.
        return (start + progress * (end - start));
    }
}
