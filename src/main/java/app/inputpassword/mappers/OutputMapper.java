/*
 * Turns the password feature's news into outputs for its parent. An entered password passes on
 * with its validity flag. Continue and Skip map to their single output objects, and news of any
 * other kind gives null. The mapper holds no state, so the one shared instance serves every
 * caller.
 */
package app.inputpassword.mappers;

import app.inputpassword.InputPasswordContract;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.jvm.functions.Function1;

/** News of the password feature to what the parent hears. */
public final class OutputMapper implements Function1<InputPasswordFeature.News, InputPasswordContract.Output> {
    public static final OutputMapper INSTANCE = new OutputMapper();

    @Override
    public InputPasswordContract.Output invoke(InputPasswordFeature.News news) {
        if (news instanceof InputPasswordFeature.News.PasswordEntered) {
            InputPasswordFeature.News.PasswordEntered entered = (InputPasswordFeature.News.PasswordEntered) news;
            // Copies the text and validity flag exactly as the feature computed them.
            return new InputPasswordContract.Output.PasswordEntered(entered.getPassword(), entered.isValid());
        }
        if (news instanceof InputPasswordFeature.News.Continue) {
            return InputPasswordContract.Output.Continue.INSTANCE;
        }
        if (news instanceof InputPasswordFeature.News.Skip) {
            return InputPasswordContract.Output.Skip.INSTANCE;
        }
        return null;
    }
}
