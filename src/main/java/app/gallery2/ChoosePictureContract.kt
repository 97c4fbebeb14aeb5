package app.gallery2

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureRouter
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository

internal interface ChoosePictureContract : q7.g_2 {

  /**
   * The picker either returns the chosen image or reports that it was cancelled.
   */
  sealed class PictureEvent {
    data class ImageSelected(val image: GalleryRepository.PickedImage) : PictureEvent()
    object Cancelled : PictureEvent()
  }

  sealed class PictureResult

  /**
   * By default content comes from ChoosePictureContentImpl.Factory, and configuration is null.
   */
  class ChoosePictureConfig(
    val viewFactory: ChoosePictureContent.Factory = ChoosePictureContentImpl.Factory(),
    val configuration: b8.e_2<ChoosePictureRouter.Configuration>? = null
  )

  interface ChoosePictureParent : sd.b_2 {
    val events: ru.e_2<PictureEvent>

    fun onResult(): nu.m_2<PictureResult>
  }
}
