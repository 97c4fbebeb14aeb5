/*
 * Draws another drawable through a circular clip whose diameter is fixed at construction. Bounds,
 * alpha, colour filter and opacity are all passed to the wrapped drawable. The clip path starts
 * centred on the origin, and onBoundsChange shifts it to stay centred on the current bounds, so
 * draw clips correctly only after bounds have been set.
 */
package app.drawables.bridge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.fullstory.instrumentation.FSDraw;

import kotlin.jvm.internal.Intrinsics;

public final class CircleClipDrawable extends Drawable implements FSDraw {
    public final Path clipPath;
    public final Drawable drawable;
    /**
     * The centre the clip path currently sits at; it starts at 0,0 to match the circle built
     * around the origin.
     */
    private float clipCenterX;
    private float clipCenterY;

    public CircleClipDrawable(Drawable drawable, float size) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        Path path = new Path();
        // size is a diameter, so a size of 48 gives a radius of 24.
        path.addCircle(0.0f, 0.0f, size / 2, Path.Direction.CW);
        this.clipPath = path;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Saving and restoring around the clip keeps it from affecting anything drawn on the
        // canvas afterwards.
        int saveCount = canvas.save();
        canvas.clipPath(this.clipPath);
        this.drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        this.drawable.setBounds(rect);
        // The circle is built around the origin, so move it to the centre of the new bounds.
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        // Shifts the path by the change in centre, not to the absolute centre, because earlier
        // calls already moved it. Bounds (0,0,100,100) move it by (50,50); bounds (20,20,120,120)
        // then move it by (20,20), so it ends centred at (70,70).
        this.clipPath.offset(centerX - this.clipCenterX, centerY - this.clipCenterY);
        this.clipCenterX = centerX;
        this.clipCenterY = centerY;
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }
}
