// Stand-in for Google Maps' com.google.android.gms.maps.MapView (map tiles come from Google's servers): a plain
// placeholder panel, light green with the word "Map", where the map would be.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xDC, 0xED, 0xC8));
        TextView label = new TextView(context);
        label.setText("Map");
        label.setTextColor(Color.rgb(0x33, 0x55, 0x22));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
