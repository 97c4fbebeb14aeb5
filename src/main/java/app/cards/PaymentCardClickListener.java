/*
 * Turns a click on a card row into a PaymentCardClicked event sent to the presenter's events
 * consumer.
 */
package app.cards;

import androidx.recyclerview.widget.RecyclerView;

import booking.chooseCardSmall.CardItem;

import com.privovik.entities.PaymentCard;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardClickListener implements RecyclerItemClicks.Listener {
  public final CardItem adapter;
  public final CardsPresenter presenter;
  public PaymentCardClickListener(CardItem cardItem, CardsPresenter presenter) {
    this.adapter = cardItem;
    this.presenter = presenter;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder viewHolder, int viewId, int position) {
    // The position indexes the items in the adapter state; viewId is not used.
    PaymentCard card = this.adapter.state.items.get(position).card;
    // A row without a card throws a NullPointerException here, and no event is sent.
    Intrinsics.checkNotNull(card);
    presenter.events.accept(new CardsFeatureEvents.Event.PaymentCardClicked(card));
  }

}
