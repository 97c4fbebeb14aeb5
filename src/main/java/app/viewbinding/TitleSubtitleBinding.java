/*
 * Holds title and subtitle MaterialTextViews without a separate container; getRoot returns title,
 * so the title view is what callers receive as the root.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {

    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    public TitleSubtitleBinding(final MaterialTextView title, final MaterialTextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return title;
    }
}
