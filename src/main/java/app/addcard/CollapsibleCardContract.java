package app.addcard;

/**
 * The add-new-card form as a card that collapses into the sheet. Its view model
 * (CollapsibleCardViewModel), events (CollapsibleCardEvent) and view factory (CardMapper) are
 * those of AddNewCardView.
 */
public interface CollapsibleCardContract extends AddNewCardView {
}
