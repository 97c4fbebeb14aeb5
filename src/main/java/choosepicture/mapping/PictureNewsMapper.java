/*
 * Maps choose-picture feature news to a contract picture event. Completed news keeps its value in
 * a Completed event. Any other news, and null (instanceof fails), becomes the shared Cancelled
 * instance.
 */
package choosepicture.mapping;

import app.gallery2.ChoosePictureContract;

import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature;

import kotlin.jvm.functions.Function1;

public final class PictureNewsMapper implements Function1 {
    public static final PictureNewsMapper INSTANCE = new PictureNewsMapper();

    @Override
    public Object invoke(Object o) {
        ChoosePictureFeature.News news = (ChoosePictureFeature.News) o;
        ChoosePictureContract.PictureEvent event;
        if (news instanceof ChoosePictureFeature.News.Completed) {
            event = new ChoosePictureContract.PictureEvent.Completed(((ChoosePictureFeature.News.Completed) news).value);
        } else {
            event = ChoosePictureContract.PictureEvent.Cancelled.INSTANCE;
        }
        return event;
    }
}
