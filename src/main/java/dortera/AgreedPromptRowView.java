package dortera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One agreed prompt in the agreements list: its icon and its name. */
public final class AgreedPromptRowView extends LinearLayout {
    public final ImageView icon;
    public final TextView name;

    public AgreedPromptRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        icon = new ImageView(context);
        name = new TextView(context);
        name.setPadding(padding, 0, 0, 0);
        addView(icon);
        addView(name);
    }

    /**
     * The form the agreements view calls, with the mask of the arguments left at their defaults:
     * bit 2 no attributes, bit 4 and bit 8 no default style.
     */
    public AgreedPromptRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask,
            Object marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    public void setup(AgreedPromptItem item) {
        icon.setImageDrawable(item.icon.resolveDrawable(getContext()));
        name.setText(item.name.resolve(getContext()));
    }
}
