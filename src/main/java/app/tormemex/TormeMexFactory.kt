package app.tormemex

/** The environment chooser's view factory: [inflater] makes the view builder (TormeMexViewImpl's by default). */
class TormeMexFactory @JvmOverloads constructor(
    @JvmField val inflater: TormeMexView.ViewFactory = TormeMexViewImpl.DefaultViewFactory()
)
