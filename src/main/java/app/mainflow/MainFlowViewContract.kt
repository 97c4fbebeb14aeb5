package app.mainflow

/** The main flow's view as the menu handlers name it; see [MainFlowContract2]. */
interface MainFlowViewContract : MainFlowContract2
