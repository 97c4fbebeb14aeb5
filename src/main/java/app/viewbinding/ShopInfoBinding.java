package app.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class ShopInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView shopAddress;

    @NonNull
    public final MaterialTextView shopAlias;

    @NonNull
    public final MaterialTextView shopName;

    @NonNull
    public final AppCompatImageView shopThumbnail;

    /** The shop photo, as the row binder names it. */
    @NonNull
    public final AppCompatImageView thumbnail;

    public ShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView shopAddress, @NonNull MaterialTextView shopAlias, @NonNull MaterialTextView shopName, @NonNull AppCompatImageView shopThumbnail) {
        this.rootView = rootView;
        this.shopAddress = shopAddress;
        this.shopAlias = shopAlias;
        this.shopName = shopName;
        this.shopThumbnail = shopThumbnail;
        this.thumbnail = shopThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The shop photo. */
    @NonNull
    public AppCompatImageView getPhoto() {
        return shopThumbnail;
    }

    /** The shop's name or info line. */
    @NonNull
    public MaterialTextView getInfo() {
        return shopName;
    }

    /** The shop's alias. */
    @NonNull
    public MaterialTextView getAlias() {
        return shopAlias;
    }

    /** The shop's address. */
    @NonNull
    public MaterialTextView getAddress() {
        return shopAddress;
    }
}
