package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;

/** Binding of layout/include_main_notification: the in-app notification banner of MainActivity. */
public final class NotificationBinding implements ViewBinding {
    public final View container;
    public final TextView notificationTitle;
    public final TextView notificationMessage;
    public final ImageView notificationIcon;

    private NotificationBinding(View container, TextView notificationTitle, TextView notificationMessage,
                                ImageView notificationIcon) {
        this.container = container;
        this.notificationTitle = notificationTitle;
        this.notificationMessage = notificationMessage;
        this.notificationIcon = notificationIcon;
    }

    public static NotificationBinding bind(View rootView) {
        return new NotificationBinding(rootView,
                rootView.findViewById(R.id.notificationTitle),
                rootView.findViewById(R.id.notificationMessage),
                rootView.findViewById(R.id.notificationIcon));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
