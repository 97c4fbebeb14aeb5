package app.cards

import app.addcard.AddNewCardContract
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature
import io.reactivex.functions.Consumer

/**
 * Takes what the add-card screen opened from the saved cards hands back: a card that was added
 * joins the list, and the add-card screen closes either way.
 */
class AddNewCardOutputConsumer(
    @JvmField val interactor: CardsInteractor,
    @JvmField val kind: Int
) : Consumer<AddNewCardContract.Output> {

    override fun accept(output: AddNewCardContract.Output) {
        if (output is AddNewCardContract.Output.CardAdded) {
            interactor.feature.accept(CardsFeature.Wish.Update(output.card))
        }
        interactor.router?.popBackStack()
    }
}
