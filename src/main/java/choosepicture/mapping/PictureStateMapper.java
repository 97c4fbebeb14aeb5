/*
 * Builds Loaded gallery content from the feature state. Each picture is wrapped in a GalleryItem
 * that carries a selection flag. The selected picture and loading flag are passed along as they
 * are.
 */
package choosepicture.mapping;

import app.gallery2.ChoosePictureContent;
import app.gallery2.GalleryItem;

import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository;
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PictureStateMapper implements Function1 {
    public static final PictureStateMapper INSTANCE = new PictureStateMapper();

    @Override
    public Object invoke(Object o) {
        ChoosePictureFeature.State state = (ChoosePictureFeature.State) o;
        Iterable pictures = state.pictures;
        // Initial capacity is the collection's size, or 10 when the pictures are not a Collection.
        ArrayList<GalleryItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pictures, 10));
        // Each picture is marked as selected when it equals the state's selected picture.
        for (GalleryRepository.Picture picture : (Iterable<GalleryRepository.Picture>) pictures) {
            // With a null selection no item is flagged, since areEqual is null-safe. Duplicate
            // pictures equal to the selection are all flagged.
            items.add(new GalleryItem(Intrinsics.areEqual(state.selectedPicture, picture), picture));
        }
        GalleryRepository.Picture selectedPicture = state.selectedPicture;
        boolean isLoading = state.isLoading;
        return new ChoosePictureContent.Loaded(items, selectedPicture, isLoading);
    }
}
