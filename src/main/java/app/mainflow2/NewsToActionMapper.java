package app.mainflow2;

import app.mainflow.MainFlowContract2;

import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transforms the News from MainFlowFeature into the mode to switch to.
 * Navigate becomes Idle; any other News maps to null.
 */
public final class NewsToActionMapper implements Function1 {

    public static final NewsToActionMapper INSTANCE = new NewsToActionMapper();

    /**
     * Uses instanceof, so every Navigate instance maps to Idle whatever it carries. Null argument
     * throws.
     */
    @Override
    public Object invoke(Object obj) {
        MainFlowFeature.News news = (MainFlowFeature.News) obj;
        Intrinsics.checkNotNullParameter(news, "news");
        if ((news instanceof MainFlowFeature.News.Navigate)) {
            return MainFlowContract2.MainFlowMode.Idle.INSTANCE;
        }
        return null;
    }
}
