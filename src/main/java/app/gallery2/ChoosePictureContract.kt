package app.gallery2

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureRouter
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import app.setup.ScopeProvider
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

internal interface ChoosePictureContract : Rib {

  /**
   * The picker either returns the chosen image or reports that it was cancelled.
   */
  sealed class PictureEvent {
    data class PictureSelected(@JvmField val picture: GalleryRepository.PickedImage) : PictureEvent()
    object Cancelled : PictureEvent()
  }

  sealed class PictureResult

  /**
   * By default content comes from ChoosePictureContentImpl.Factory, and configuration is null.
   */
  class ChoosePictureConfig(
    val viewFactory: ChoosePictureContent.Factory = ChoosePictureContentImpl.Factory(),
    val configuration: TransitionHandler<ChoosePictureRouter.Configuration>? = null
  )

  interface ChoosePictureParent : ScopeProvider {
    val events: Consumer<PictureEvent>

    val results: ObservableSource<PictureResult>
  }
}
