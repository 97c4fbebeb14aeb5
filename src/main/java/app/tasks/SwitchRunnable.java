/*
 * Runs one of seven small UI or queue actions, chosen by an integer code, on two captured objects.
 * The constructor stores a receiver, an argument and the code. run casts both objects to the types
 * the chosen branch expects, so a mismatched pairing throws ClassCastException. Codes 0 to 5 pick
 * fixed branches, and any other value finishes a job on the scheduler service.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appointment.details.CheckoutViewModel;
import app.viewbinding.ChooseLocationBinding;
import app.viewbinding.PaymentDetailsBinding;
import app.viewbinding.ShopListBinding;
import chooselocation.ChooseLocationContract;
import com.privovik.entities.Shop;
import com.privovik.squireui.buttons.SquareButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import events.Event;
import kotlin.jvm.functions.Function0;
import locations.LocationUiModel;
import app.tasks.EventQueue;
import app.tasks.ShopSuggestions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 5 fall through to the job-finishing default.
     */
    public final int $switch_field;
    public final Object $this;

    /**
     * Argument for the branch, cast to whatever type that branch expects.
     */
    public final Object $it;

    public SwitchRunnable(Object _this, Object _it, int switchable) {
        this.$switch_field = switchable;
        this.$this = _this;
        this.$it = _it;
    }

    @Override
    public final void run() {
        switch ($switch_field) {
            case 0: {
                ChooseCardSmallView view = (ChooseCardSmallView) $this;
                // The raw List cast means element types are not checked here.
                view.adapter.submitList((List) $it);
                return;
            }
            case 1: {
                EventQueue queue = (EventQueue) $this;
                Event event = (Event) $it;
                // Locking the buffer keeps this add from interleaving with other code that locks
                // the same buffer.
                synchronized (queue.buffer) {
                    queue.buffer.add(event, queue.context);
                }
                // postDelayed does not cancel earlier posts of the same task, so each added event
                // queues its own flush.
                queue.handler.postDelayed(queue.flushTask, EventQueue.FLUSH_DELAY);
                return;
            }
            case 2: {
                CheckoutViewModel.CheckoutState vm = (CheckoutViewModel.CheckoutState) $this;
                PaymentDetailsBinding binding = (PaymentDetailsBinding) $it;
                // The scrim is hidden only once the sheet is closed; while it is open, its
                // visibility is left as it is.
                if (!vm.bottomSheetOpen) {
                    View scrim = binding.bottomSheetScrim;
                    scrim.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                ChooseLocationBinding binding = (ChooseLocationBinding) $this;
                ChooseLocationContract.ViewState state = (ChooseLocationContract.ViewState) $it;
                RecyclerView recycler = binding.shopsRecycler;
                // Alpha must exceed 0.99, so a list that is hidden or still partly transparent is
                // left alone.
                if (recycler.getVisibility() == View.VISIBLE && recycler.getAlpha() > 0.99) {
                    Integer position = null;
                    Shop selected = state.selectedShop;
                    if (selected != null) {
                        // Index of the selected shop in the list, or -1 when it is absent.
                        Iterator<LocationUiModel.ShopItem> iterator = state.shopItems.iterator();
                        // With shops [A, B, C] and C selected, the loop stops at index 2; if
                        // nothing matches, index becomes -1 and no jump happens.
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            // Objects.equals matches an equal shop even when it is a different
                            // instance.
                            if (Objects.equals(iterator.next().shop, selected)) {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0) {
                            position = index;
                        }
                    }
                    if (position != null) {
                        recycler.scrollToPosition(position);
                    }
                    // This runs even when no shop is selected, scrolling one pixel horizontally
                    // toward the start.
                    recycler.smoothScrollBy(-1, 0);
                }
                return;
            }
            case 4: {
                ShopSuggestions suggestions = (ShopSuggestions) $this;
                List<?> oldAdapterList = (List<?>) $it;
                ShopListBinding binding = suggestions.binding;
                // Nothing happens while binding is null.
                if (binding != null) {
                    // Only shop ids are compared, in order, and other item types are skipped. For
                    // example, old [header, shop 1, shop 2] and new [shop 1, shop 2] give equal id
                    // lists, so there is no scroll.
                    List<?> currentList = suggestions.adapter.getCurrentList();
                    List<Object> currentIds = new ArrayList<>();
                    for (Object item : currentList) {
                        if (item instanceof LocationUiModel.ShopItem) {
                            currentIds.add(((LocationUiModel.ShopItem) item).shop.getId());
                        }
                    }
                    List<Object> oldIds = new ArrayList<>();
                    for (Object item : oldAdapterList) {
                        if (item instanceof LocationUiModel.ShopItem) {
                            oldIds.add(((LocationUiModel.ShopItem) item).shop.getId());
                        }
                    }
                    // Jump back to the top when the shown shops changed.
                    if (!currentIds.equals(oldIds)) {
                        binding.shopList.scrollToPosition(0);
                    }
                }
                return;
            }
            case 5: {
                SquareButton button = (SquareButton) $this;
                Function0 onHidden = (Function0) $it;
                // Clears the stored animation before hiding, so the button no longer holds the
                // finished one.
                button.runningAnimation = null;
                // INVISIBLE keeps the button's layout space, unlike GONE.
                button.setVisibility(View.INVISIBLE);
                // The hidden callback is optional; a null one is skipped.
                if (onHidden != null) {
                    onHidden.invoke();
                }
                return;
            }
            default: {
                // Any code other than 0 to 5 lands here; passing false to jobFinished tells the
                // scheduler not to reschedule the job.
                JobService service = (JobInfoSchedulerService) $this;
                service.jobFinished((JobParameters) $it, false);
                return;
            }
        }
    }
}
