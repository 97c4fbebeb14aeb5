/*
 * Declares the RIB contract for choosing a picture. The parent supplies a consumer for picture
 * events (an image picked or the choice cancelled) and a source of results sent back.
 */
package app.gallery2

import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import app.setup.ScopeProvider
import com.badoo.ribs.core.Rib
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

internal interface ChoosePictureContract : Rib {

  /**
   * Cancelled is a singleton. Both image events carry the picked image in the open PictureSelected
   * field.
   */
  sealed class PictureEvent {
    open class PictureSelected(@JvmField val picture: GalleryRepository.PickedImage) : PictureEvent()

    /** The picker's picked image: a [PictureSelected] under the name the picker's interactor gives it. */
    class ImageSelected(image: GalleryRepository.PickedImage) : PictureSelected(image)
    object Cancelled : PictureEvent()
  }

  sealed class PictureResult

  interface ChoosePictureParent : ScopeProvider {
    val events: Consumer<PictureEvent>

    val results: ObservableSource<PictureResult>
  }
}
