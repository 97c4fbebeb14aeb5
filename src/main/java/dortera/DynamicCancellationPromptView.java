package dortera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The cancellation policy prompt: its icon, its name, and until when the appointment can be
 * cancelled for free (in the time's own zone), or that cancelling may be charged.
 */
public final class DynamicCancellationPromptView extends LinearLayout {
    public final ImageView icon;
    public final TextView title;
    public final TextView message;

    public DynamicCancellationPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(18);
        message = new TextView(context);
        addView(icon);
        addView(title);
        addView(message);
    }

    /**
     * The form the agreements view calls, with the mask of the arguments left at their defaults:
     * bit 2 no attributes, bit 4 and bit 8 no default style.
     */
    public DynamicCancellationPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
            int defaultsMask, Object marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    public void setup(AgreementPrompt.DynamicCancellation prompt) {
        icon.setImageDrawable(prompt.getIcon().resolveDrawable(getContext()));
        title.setText(prompt.getName().resolve(getContext()));
        if (prompt.getLastCancellationTime() == null) {
            message.setText(R.string.agreement_cancellation_not_free);
        } else {
            String time = DateTimeFormatter.ofPattern("EEE, MMM d, h:mm a", Locale.US)
                    .format(prompt.getLastCancellationTime());
            message.setText(getContext().getString(R.string.agreement_cancellation_free_until, time));
        }
    }
}
