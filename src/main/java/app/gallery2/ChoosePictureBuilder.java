package app.gallery2;

import android.content.Context;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureInteractor;
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureView;
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository;

import toothpick.Scope;

/**
 * Builds the profile photo picker: the gallery's pictures, of which the one tapped goes to the parent's events
 * (as does giving up). The gallery is read with the app's context from the parent's scope.
 */
public final class ChoosePictureBuilder extends SimpleBuilder<ChoosePictureContract.ChoosePictureParent, Node<ChoosePictureView>> {
    public final ChoosePictureContract.ChoosePictureParent dependency;

    public ChoosePictureBuilder(ChoosePictureContract.ChoosePictureParent dependency) {
        super(new Rib() {
        });
        this.dependency = dependency;
    }

    @Override
    public Node<ChoosePictureView> build(BuildParams buildParams) {
        Scope scope = dependency.getScope();
        GalleryRepository repository = new GalleryRepository(scope.getInstance(Context.class));
        ChoosePictureInteractor interactor = new ChoosePictureInteractor(buildParams, dependency.getEvents(), repository);
        return new Node<>(buildParams, parent -> ChoosePictureView.Companion.inflate(parent), null, interactor);
    }
}
