/*
 * Runs the review prompt store. It starts from an empty State with no effects and reduces each
 * message through ReviewPrompt.update with the injected Deps.
 */
package com.privovik.squire.ribs.home_screen.main.review

import app.state.upd
import app.ui.flow.StoreViewModel
import javax.inject.Inject

class ReviewPromptViewModel @Inject constructor(
    deps: ReviewPrompt.Deps
) : StoreViewModel<ReviewPrompt.State, ReviewPrompt.Msg, ReviewPrompt.Deps>(
    upd(ReviewPrompt.State(), emptySet()),
    ReviewPrompt::update,
    deps
)
