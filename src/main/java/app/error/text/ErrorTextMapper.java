/*
 * Chooses the user-facing text for an error. Errors that are not a SquireException, unexpected
 * errors and empty HTTP messages get the general error string, and network failures get the
 * network string. HTTP errors show their server message: either plain text, the "message" entry of
 * a message map, or all map values joined by commas.
 */
package app.error.text;

import com.privovik.SquireMOTW.R;
import com.privovik.common.network.SquireException;
import com.privovik.common.network.SquireException.HttpException.ErrorMessage;
import com.privovik.resources.Text;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class ErrorTextMapper {
    public static final Text toText(Throwable error) {
        String joined;
        // Any throwable outside the SquireException hierarchy gets the generic message before the
        // subtypes are checked.
        if (!(error instanceof SquireException)) {
            return new Text.ResText(R.string.general_error, null);
        }
        if (error instanceof SquireException.NetworkException) {
            return new Text.ResText(R.string.network_error, null);
        }
        if (error instanceof SquireException.UnexpectedException) {
            return new Text.ResText(R.string.general_error, null);
        }
        // A SquireException subtype other than the three handled here fails loudly rather than
        // showing a wrong message.
        if (!(error instanceof SquireException.HttpException)) {
            throw new NoWhenBranchMatchedException();
        }
        ErrorMessage errorMessage = ((SquireException.HttpException) error).errorMessage;
        if (errorMessage instanceof ErrorMessage.MessageText) {
            return new Text.PlainText(((ErrorMessage.MessageText) ((SquireException.HttpException) error).errorMessage).getMessage());
        }
        if (errorMessage instanceof ErrorMessage.MessageMap) {
            // A "message" key takes priority over other entries. requireNonNull throws if that key
            // is present but maps to null.
            if (((ErrorMessage.MessageMap) ((SquireException.HttpException) error).errorMessage).getMessages().containsKey("message")) {
                return new Text.PlainText((String) Objects.requireNonNull(((ErrorMessage.MessageMap) ((SquireException.HttpException) error).errorMessage).getMessages().get("message")));
            }
            // With no "message" key, all values are joined in map order, so values "a" and "b"
            // give "a, b". A limit of -1 means no truncation, so "..." never appears.
            joined = CollectionsKt.joinToString(((ErrorMessage.MessageMap) ((SquireException.HttpException) error).errorMessage).getMessages().values(), ", ", "", "", -1, "...", MessageValueSelector.INSTANCE);
            return new Text.PlainText(joined);
        } else if (errorMessage instanceof ErrorMessage.EmptyMessage) {
            return new Text.ResText(R.string.general_error, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
