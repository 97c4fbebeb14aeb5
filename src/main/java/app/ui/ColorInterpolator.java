/*
 * Blends between two colors by converting both to HSV once at construction, then interpolating
 * hue, saturation and value linearly for each fraction.
 */
package app.ui;

import android.graphics.Color;

public final class ColorInterpolator {
    public final float[] blendBuffer;
    public final float[] endHsv;
    public final int endColor;
    public final float[] startHsv;
    public final int startColor;

    public ColorInterpolator(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.blendBuffer = new float[3];
        float[] startValues = new float[3];
        Color.colorToHSV(startColor, startValues);
        this.startHsv = startValues;
        float[] endValues = new float[3];
        Color.colorToHSV(endColor, endValues);
        this.endHsv = endValues;
    }

    /**
     * Fractions at or beyond 0 and 1 return the exact input colors. Between them the result is
     * fully opaque, since HSVToColor(float[]) sets alpha to 255. Hue does not wrap: hues 350 and
     * 10 at 0.5 give 180.
     */
    public final int interpolate(float fraction) {
        if (fraction <= 0.0f) {
            return this.startColor;
        }
        if (fraction >= 1.0f) {
            return this.endColor;
        }
        // Blend hue, saturation and value linearly
        float[] blended = this.blendBuffer;
        // blendBuffer is reused, so each call overwrites the previous call's components.
        blended[0] = (this.endHsv[0] - this.startHsv[0]) * fraction + this.startHsv[0];
        blended[1] = (this.endHsv[1] - this.startHsv[1]) * fraction + this.startHsv[1];
        blended[2] = (this.endHsv[2] - this.startHsv[2]) * fraction + this.startHsv[2];
        return Color.HSVToColor(this.blendBuffer);
    }
}
