/*
 * PermissionsRequestView renders the permission prompt. Its constructor wires the close and
 * outside-tap listeners and a VisibilityController over the content card and background. Each
 * accept(ViewModel) fills in the title, the description, the icon and the continue button,
 * switching to a settings variant when permission was denied. Events leave the view through a
 * PublishRelay that observers join through subscribe, and onOpen and onClose are forwarded to the
 * controller.
 */
package app.permissions;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.addtip.ExtendedActionClickListener;
import app.booking.payment.ClickActionListener;
import app.fragments.loading.ServiceDetailsClickListener;
import app.ui.VisibilityController;
import app.ui.VisibilityCallback;
import app.viewbinding.PermissionsRequestBinding;

import com.badoo.ribs.core.Node;
import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.common.utils.ViewUtils;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsRequestView implements PermissionsView, ObservableSource<PermissionsView.PermissionsViewState>, VisibilityCallback {
    public final PermissionsRequestBinding binding;
    public final PublishRelay<PermissionsView.PermissionsViewState> events;
    public final VisibilityController rationaleController;
    public final ViewGroup root;

    public PermissionsRequestView(PermissionsRequestBinding permissionsRequestBinding, PublishRelay eventRelay, int mask) {
        PublishRelay eventRelay2 = null;
        // When bit 2 of mask is set, a new relay is created; PermissionsRequestViewBuilder passes
        // 2.
        if ((mask & 2) != 0) {
            eventRelay2 = PublishRelay.create();
        }
        this.binding = permissionsRequestBinding;
        this.events = eventRelay2;
        CardView content = permissionsRequestBinding.content;
        Intrinsics.checkNotNullExpressionValue(content, "binding.content");
        FrameLayout background = permissionsRequestBinding.background;
        Intrinsics.checkNotNullExpressionValue(background, "binding.background");
        // When the rationale controller invokes this callback, the Granted view state is emitted
        // on the same relay that subscribers observe.
        DismissCallback dismissCallback = new DismissCallback(this.events);
        this.rationaleController = new VisibilityController(content, background, null, dismissCallback);
        ViewGroup root = permissionsRequestBinding.root;
        this.root = root;
        // The int passed to each listener selects what that shared listener class does on a tap.
        permissionsRequestBinding.touchOutside.setOnClickListener(new ExtendedActionClickListener(permissionsRequestBinding, 17));
        permissionsRequestBinding.closeButton.setOnClickListener(new ServiceDetailsClickListener(this, 11));
    }

    @Override
    public ViewGroup getAndroidView() {
        return root;
    }

    @Override
    public void accept(PermissionsView.ViewModel viewModel) {
        PermissionsView.ViewModel vm = (PermissionsView.ViewModel) viewModel;
        Intrinsics.checkNotNullParameter(vm, "vm");
        PermissionsRequestBinding binding = this.binding;
        // A denied permission swaps in the permissionRequest text and a settings icon, and the
        // continue button becomes go-to-settings; the title is the same in both branches.
        if (vm.permissionDenied) {
            binding.titleView.setText(vm.title);
            binding.descriptionView.setText(vm.permissionRequest);
            setImageResourceInstrumented(binding.permissionIcon, com.privovik.SquireMOTW.R.drawable.ic_settings_big);
            binding.continueButton.setText(ViewUtils.getString(binding, com.privovik.SquireMOTW.R.string.title_go_to_settings));
        } else {
            binding.titleView.setText(vm.title);
            binding.descriptionView.setText(vm.description);
            setImageResourceInstrumented(binding.permissionIcon, vm.icon);
            binding.continueButton.setText(ViewUtils.getString(binding, com.privovik.SquireMOTW.R.string.button_permissions_allow));
        }
        // The listener is replaced on every accept, so a tap always acts on the most recent view
        // model.
        binding.continueButton.setOnClickListener(new ClickActionListener(vm, this, 2));
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return getAndroidView();
    }

    // Sets the image through FullStory's instrumentation.
    public static void setImageResourceInstrumented(AppCompatImageView view, int resId) {
        // An AppCompatImageView is always an ImageView, so only a null view reaches
        // setImageResource at the end.
        if (view instanceof ImageView) {
            InstrumentInjector.Resources_setImageResource((ImageView) view, resId);
            return;
        }
        view.setImageResource(resId);
    }

    @Override
    public void onOpen() {
        this.rationaleController.onOpen();
    }

    @Override
    public void onClose() {
        this.rationaleController.onClose();
    }

    @Override
    public void subscribe(Observer<? super PermissionsView.PermissionsViewState> not) {
        Intrinsics.checkNotNullParameter(not, "p0");
        // Because events is a PublishRelay, an observer receives only the events emitted after it
        // subscribes.
        this.events.subscribe(not);
    }

    public static final class ViewCreator implements PermissionsView.PermissionsViewBuilder {

        @Override
        public Function1<ViewGroup, PermissionsView> invoke(Object o) {
            // The argument is ignored, and the shared builder singleton is returned every time.
            return PermissionsRequestViewBuilder.INSTANCE;
        }
    }
}
