/*
 * Tests three sign-in and sign-up pieces directly, with no screens: the second sign-up step's
 * feature, the sign-in choice feature, and the mapper that turns sign-in state into the choice
 * screen's view model. Each feature test subscribes to the feature's news before sending any
 * input, so every news item emitted during the later accept calls lands in a plain list that the
 * assertions then compare.
 */
package com.privovik.squire.ribs.auth_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.signin.SignInFeature;
import app.signin3.SignInStateMapper;
import com.privovik.resources.Text;
import raldafen.RaldaFenView;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowFeaturesTest {

    /** The second sign-up step hands on names and phone, and rejects a too short phone. */
    @Test
    public void secondSignUpStepSubmitsNamesAndPhone() {
        CalbeVelFeature feature = new CalbeVelFeature();
        List<CalbeVelFeature.News> news = new ArrayList<>();
        // Observable.wrap adapts the feature's news source to an Observable; the checks right
        // after each accept expect the news to be already collected when accept returns.
        Observable.wrap(feature.getNews()).subscribe(news::add);

        feature.accept(new CalbeVelFeature.Event.FirstNameChanged("Ann"));
        feature.accept(new CalbeVelFeature.Event.LastNameChanged("Lee"));
        feature.accept(new CalbeVelFeature.Event.PhoneNumberChanged("555"));
        feature.accept(CalbeVelFeature.Event.ContinueClicked.INSTANCE);
        // A three-digit phone sets the phone error on Continue, and no news is emitted.
        assertTrue(feature.getState().getPhoneError());
        assertTrue(news.isEmpty());

        feature.accept(new CalbeVelFeature.Event.PhoneNumberChanged("5551234567"));
        feature.accept(CalbeVelFeature.Event.ContinueClicked.INSTANCE);
        // Exactly one Submit: the first Continue, refused, added nothing, so only the ten-digit
        // attempt counts.
        assertEquals(Collections.singletonList(new CalbeVelFeature.News.Submit("Ann", "Lee", "5551234567")), news);
    }

    /** Choosing phone or e-mail is reported to the sign-in flow; a channel the customer lacks is not offered. */
    @Test
    public void authChoiceReportsTheChosenChannel() {
        // The customer has a phone but an empty e-mail, so only the phone channel exists.
        SignInFeature feature = new SignInFeature(new RaldaFenBuildParams("c1", "5551234567", "", null));
        List<SignInFeature.News> news = new ArrayList<>();
        Observable.wrap(feature.getNews()).subscribe(news::add);

        feature.accept(SignInFeature.Wish.Email.INSTANCE);
        feature.accept(SignInFeature.Wish.Phone.INSTANCE);

        // The Email wish adds nothing; only the Phone wish yields Finished.
        assertEquals(Collections.singletonList(SignInFeature.News.Finished.INSTANCE), news);
    }

    /** The choice screen shows only the last four digits of the phone and a masked e-mail. */
    @Test
    public void authChoiceMasksTheCustomersContacts() {
        // The mapper's invoke result is cast because its declared type is wider than the view
        // model.
        RaldaFenView.ViewModel vm = (RaldaFenView.ViewModel) SignInStateMapper.INSTANCE.invoke(
                new SignInFeature.State("5551234567", "johnsmith@mail.com", null, false));

        // The phone button's format argument is the last four digits, "4567" from "5551234567".
        assertEquals(Collections.singletonList("4567"), ((Text.ResText) vm.continueWithPhoneText).getFormatArgs());
        assertEquals(Collections.singletonList("j\u2022\u2022\u2022h@m\u2022\u2022\u2022"),
                ((Text.ResText) vm.continueWithEmailText).getFormatArgs());
        // With both contacts present, both continue buttons show and the missing-information view
        // is hidden.
        assertTrue(vm.showContinueWithPhoneView && vm.showContinueWithEmailView && !vm.showMissingInformationView);
    }
}
