/*
 * Shows the branded splash screen over a root view group and reacts to processing states. The
 * constructor inflates the splash layout and looks up four required child views in order, throwing
 * on the first one missing. It then wires retry clicks, a long-press debug trigger on the logo,
 * and one transition listener. onResult drives the screen: Loading shows the content with
 * progress, Failed shows the retry button and error text, and Empty animates the content away.
 * Empty either moves and shrinks the content onto the first item's logo position or fades it out.
 * When that transition ends, the shared listener removes the content from its parent and calls
 * onRemoved.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reschedule.ViewClickListener;
import app.root.ProcessingScreen;
import app.ui.DimenUtils;
import app.ui.LongPressRepeater;
import app.viewbinding.SplashBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.resources.Text;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import listeners.ResultListener;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class SplashView implements ResultListener {
  public final SplashBinding binding;
  public final ViewGroup rootView;
  public final Function0<Unit> onRetry;
  /**
   * Built once in the constructor and added to both the move and the fade transition. Whichever
   * path Empty takes, its start sets the system bars and its end removes the content and calls
   * onRemoved.
   */
  public final Transition.TransitionListener transitionCallback;
  public final Function0<Unit> onRemoved;

  public SplashView(LayoutInflater layoutInflater, ViewGroup rootView, Function0<Unit> onRetry, Function0<Unit> onDebugPanel, Function0<Unit> onRemoved) {
    super();
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    Intrinsics.checkNotNullParameter(rootView, "rootView");
    Intrinsics.checkNotNullParameter(onRetry, "onRetry");
    Intrinsics.checkNotNullParameter(onDebugPanel, "onDebugPanel");
    Intrinsics.checkNotNullParameter(onRemoved, "onRemoved");
    this.rootView = rootView;
    this.onRetry = onRetry;
    this.onRemoved = onRemoved;
    // Inflated with no parent, so the splash content is not attached to rootView by this
    // constructor.
    View view = layoutInflater.inflate(R.layout.splash_branded, null, false);
    // Id of the view currently being looked up, reported if it is missing
    int missingId = R.id.button_retry;
    // Each lookup first stores its id in missingId. If a lookup returns null, control skips the
    // remaining steps and reaches the throw with that id. For example, a layout without
    // label_failed reports label_failed.
    OutlineButton retryButton = (OutlineButton) ViewBindings.findChildViewById(view, R.id.button_retry);
    if (retryButton != null) {
      missingId = R.id.label_failed;
      MaterialTextView failedLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label_failed);
      if (failedLabel != null) {
        missingId = com.privovik.entities.R.id.progress;
        ProcessingIndicator progress = (ProcessingIndicator) ViewBindings.findChildViewById(view, com.privovik.entities.R.id.progress);
        if (progress != null) {
          // The inflated root is the content layout itself and is passed to SplashBinding twice.
          // That is why binding.root and binding.splashContent refer to the same view.
          ConstraintLayout splashContent = (ConstraintLayout) view;
          missingId = R.id.splash_logo;
          ImageView splashLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.splash_logo);
          if (splashLogo != null) {
            binding = new SplashBinding(splashContent, retryButton, failedLabel, progress, splashContent, splashLogo);
            // Creates the animated loading drawable once, keeps it in the indicator's drawable
            // field, and shows it as the image.
            progress.setImageDrawable(progress.drawable = AnimatedVectorDrawableCompat.create(progress.getContext(), R.drawable.slower_loading_animation));
            retryButton.setOnClickListener(new ViewClickListener(this, 18));
            // The handler is bound to the main looper, so anything LongPressRepeater posts through
            // it, including the debug panel trigger, runs on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable debugPanelTrigger = onDebugPanel::invoke;
            splashLogo.setOnTouchListener(new LongPressRepeater(handler, debugPanelTrigger, 5000L));
            transitionCallback = new Transition.TransitionListener() {
              @Override
              public void onTransitionStart(Transition transition) {
                // Resolves the theme's statusBarColor attribute with reference resolution and uses
                // the resulting resource id for both the status bar and the navigation bar.
                TypedValue value = new TypedValue();
                // The binding's context is cast to Activity here and below; any other context type
                // throws ClassCastException.
                ViewUtils.getContext(binding).getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true);
                ViewUtils.setStatusBarColor((Activity) ViewUtils.getContext(binding), value.resourceId);
                ViewUtils.setNavigationBarColor((Activity) ViewUtils.getContext(binding), value.resourceId);
                View decorView = ((Activity) ViewUtils.getContext(binding)).getWindow().getDecorView();
                // Light status bar and light navigation bar flags
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000 | 0x10);
              }

              @Override
              public void onTransitionEnd(Transition transition) {
                Intrinsics.checkNotNullParameter(transition, "transition");
                ConstraintLayout content = binding.splashContent;
                Intrinsics.checkNotNullExpressionValue(content, "binding.splashContent");
                // The content is removed before onRemoved runs, so the callback always sees the
                // splash already detached.
                ViewUtils.removeFromParent(content);
                SplashView.this.onRemoved.invoke();
              }

              @Override
              public void onTransitionCancel(Transition transition) {
              }

              @Override
              public void onTransitionPause(Transition transition) {
              }

              @Override
              public void onTransitionResume(Transition transition) {
              }
            };
            // Returning here after the binding and listener are assigned means only a failed
            // lookup can reach the throw below.
            return;
          }
        }
      }
    }
    // Builds the error message from the full resource name of the last id stored in missingId.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onResult(ProcessingScreen.ScreenViewModel.ProcessingState processingState) {
    Intrinsics.checkNotNullParameter(processingState, "processingState");
    // Idle changes nothing; each remaining state sets the progress, retry button and failure label
    // explicitly, so the last state received decides what is shown.
    if (!(processingState instanceof ProcessingScreen.ScreenViewModel.ProcessingState.Idle)) {
      if (processingState instanceof ProcessingScreen.ScreenViewModel.ProcessingState.Loading) {
        ConstraintLayout splashContent = binding.splashContent;
        Intrinsics.checkNotNullExpressionValue(splashContent, "binding.splashContent");
        // Visibility 0 is View.VISIBLE, so this block runs only when the content is hidden. That
        // happens, for example, after an Empty fade set it invisible. The bars are set to
        // primaryColor before the content is shown again.
        if ((splashContent.getVisibility() == 0 ? 1 : 0) == 0) {
          Activity activity = (Activity) ViewUtils.getContext(binding);
          ViewUtils.setStatusBarColor(activity, R.color.primaryColor);
          ViewUtils.setNavigationBarColor(activity, R.color.primaryColor);
          ConstraintLayout content = binding.splashContent;
          Intrinsics.checkNotNullExpressionValue(content, "binding.splashContent");
          ViewUtils.setVisible(content, true);
        }

        binding.progress.setLoading(true);
        // INVISIBLE rather than GONE keeps the button and label in the layout, so switching
        // between Loading and Failed does not move other views.
        binding.retryButton.setVisibility(View.INVISIBLE);
        binding.failedLabel.setVisibility(View.INVISIBLE);
      } else if (processingState instanceof ProcessingScreen.ScreenViewModel.ProcessingState.Failed) {
        binding.progress.setLoading(false);
        binding.retryButton.setVisibility(View.VISIBLE);
        binding.failedLabel.setVisibility(View.VISIBLE);
        SplashBinding currentBinding = binding;
        TextView failedLabel = currentBinding.failedLabel;
        Text errorText = ((ProcessingScreen.ScreenViewModel.ProcessingState.Failed) processingState).errorText;
        // A null error text clears the label, while a non-null one is resolved against the
        // binding's context.
        failedLabel.setText(errorText == null ? null : errorText.resolve(ViewUtils.getContext(currentBinding)));
      } else if (processingState instanceof ProcessingScreen.ScreenViewModel.ProcessingState.Empty) {
        binding.progress.setLoading(false);
        binding.retryButton.setVisibility(View.INVISIBLE);
        binding.failedLabel.setVisibility(View.INVISIBLE);
        Point firstItemLogoPosition = ((ProcessingScreen.ScreenViewModel.ProcessingState.Empty) processingState).firstItemLogoPosition;
        // A known logo position selects the move transition; without one, the content simply fades
        // out.
        if (firstItemLogoPosition != null) {
          Context context = ViewUtils.getContext(binding);
          // The platform move transition records the current layout at beginDelayedTransition and
          // animates the size and position changes made after it.
          Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
          transition.setDuration(250L);
          transition.addListener(this.transitionCallback);
          // SplashContentHider also runs when the move ends and hides the content, in addition to
          // the shared listener that removes it.
          transition.addListener(new SplashContentHider(this));
          // This must run before the layout changes below, otherwise they would apply at once
          // without animation.
          TransitionManager.beginDelayedTransition(rootView, transition);
          ViewGroup splashContent = binding.splashContent;
          ViewGroup.LayoutParams layoutParams = splashContent.getLayoutParams();
          Resources resources = binding.root.getResources();
          Intrinsics.checkNotNullExpressionValue(resources, "binding.root.resources");
          // Shrinks the content to a square whose side is 50 dp converted to pixels with the
          // root's resources.
          layoutParams.height = layoutParams.width = DimenUtils.dpToPixels(50, resources);
          splashContent.setLayoutParams(layoutParams);
          binding.splashContent.setX((float) firstItemLogoPosition.x);
          // The offset is 50 raw pixels, not dp. For example, a logo position of (40, 300) places
          // the content at x 40 and y 250.
          binding.splashContent.setY((float) firstItemLogoPosition.y - 50.0F);
        } else {
          // binding.root is the same view as splashContent, so this is the content's own context.
          Context context = binding.root.getContext();
          Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.fade);
          transition.setDuration(250L);
          transition.addListener(this.transitionCallback);
          TransitionManager.beginDelayedTransition(rootView, transition);
          // Set after beginDelayedTransition so the fade animates the change; the shared listener
          // then removes the content when the fade ends.
          binding.splashContent.setVisibility(View.INVISIBLE);
        }
      }
    }
  }
}
