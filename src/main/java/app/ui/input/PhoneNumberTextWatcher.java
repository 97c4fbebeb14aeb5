package app.ui.input;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.ui.input.NumberChangeHandler;
import app.ui.input.PhoneFormatter;

/**
 * Formats phone number input while the user types it. The country calling code of the
 * selected region is put in front of the input for formatting and stripped from the result.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    /**
     * Stateful formatter, replaced by setRegion; it stays null after the no-argument constructor
     * until setRegion is called.
     */
    public PhoneFormatter formatter;
    public PhoneNumberUtil phoneUtil;

    /**
     * Creates a watcher that always prefixes the input with the country calling code.
     *
     * @param country     the region the number is formatted for.
     * @param countryCode the calling code of that region.
     */
    public PhoneNumberTextWatcher(Context context, String country, int countryCode) {
        this(context, country, countryCode, true);
    }

    /**
     * @param country      the region the number is formatted for.
     * @param countryCode  the calling code of that region.
     * @param alwaysPrefix if false, input starting with 0 is formatted without the calling code.
     */
    public PhoneNumberTextWatcher(Context context, String country, int countryCode, boolean alwaysPrefix) {
        // An empty region is rejected here, so PhoneFormatter is never built for an empty region.
        if (country == null || country.length() == 0) {
            throw new IllegalArgumentException();
        }
        this.phoneUtil = PhoneNumberUtil.getInstance();
        setRegion(country, countryCode);
        this.alwaysPrefix = alwaysPrefix;
    }

    /**
     * Leaves formatter null, so setRegion must be called before any text change reaches the
     * watcher.
     */
    public PhoneNumberTextWatcher() {
        this.phoneUtil = PhoneNumberUtil.getInstance();
        this.alwaysPrefix = true;
    }

    public final boolean containsNonSeparator(CharSequence text, int start, int count) {
        final int end = start + count;
        for (int i = start; i < end; ++i) {
            final char c = text.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(c)) return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips changes caused by this watcher's own replace, and changes made while an edit is
        // already flagged.
        if (selfUpdating || userEditing) {
            return;
        }
        // Inserting any separator (no digit) marks the field as user-edited. afterTextChanged then skips
        // formatting until the field is emptied.
        if (count > 0 && containsNonSeparator(s, start, count)) {
            userEditing = true;
            formatter.clear();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        if (selfUpdating || userEditing) {
            return;
        }
        if (count > 0 && containsNonSeparator(s, start, count)) {
            // The replace done in setRegion must not count as a user edit.
            if (!settingText) {
                userEditing = true;
                formatter.clear();
            }
        }
    }

    public boolean userEditing;
    public boolean selfUpdating = false;

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (userEditing) {
            // Stays set while the field has text. Clearing the field turns formatting back on.
            userEditing = s.length() != 0;
            // The number the user edits still reaches the listener, unformatted.
            if (listener != null) {
                ((NumberChangeHandler) listener).onNumberChanged(s.toString());
            }
            return;
        }
        if (selfUpdating) return;

        final int selectPosition = Selection.getSelectionEnd(s);
        // With the cursor at the end, it is put at the end of the formatted text.
        final boolean reverse = selectPosition == s.length();
        String formatted = formatNumber(s);

        int startFrom = selectPosition;
        encaps:
        {
            if (formatted.equals(s.toString())) break encaps;
            if (reverse) {
                startFrom = formatted.length();
                break encaps;
            }
            // Keep the cursor behind the same number of digits as before formatting.
            int _saveDigits = 0;
            // Counts non-separators left of the cursor. If formatted has fewer than that,
            // startFrom stays 0.
            for (int i = 0; i < s.length() && i < selectPosition; ++i) {
                final char c = s.charAt(i);
                if (PhoneNumberUtils.isNonSeparator(c)) ++_saveDigits;
            }
            startFrom = 0;
            int _foundDigits = 0;
            for (int i = 0; i < formatted.length(); ++i) {
                // Example: "5551234" with the cursor after "555" becomes "555 1234", and the
                // cursor lands at index 3.
                if (_foundDigits == _saveDigits) {
                    startFrom = i;
                    break;
                }
                final char c = formatted.charAt(i);
                if (PhoneNumberUtils.isNonSeparator(c)) ++_foundDigits;
            }
        }

        // Moves the cursor left past separators so it sits right after a character the user typed.
        // Index 0 is never examined.
        if (!reverse && startFrom > 0) {
            int p = startFrom - 1;
            while (p > 0 && !PhoneNumberUtils.isNonSeparator(formatted.charAt(p))) {
                startFrom--;
                p--;
            }
        }

        try {
            // Guards the watcher callbacks that this replace triggers.
            selfUpdating = true;
            s.replace(0, s.length(), formatted, 0, formatted.length());
            selfUpdating = false;
            editable = s;
            Selection.setSelection(s, startFrom);
            // The listener must also be a NumberChangeHandler. Otherwise the cast fails and the
            // catch below only prints it.
            if (listener != null) {
                String newText = editable.toString();
                ((NumberChangeHandler) listener).onNumberChanged(newText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnNumberChangedListener {
    }

    public Editable editable = null;
    public OnNumberChangedListener listener;

    /**
     * Formats the given phone number for display.
     */
    public final String formatNumber(CharSequence i) {
        // Clears the formatter so each call formats from scratch rather than appending to the
        // previous input.
        formatter.clear();
        String prefix = "+" + countryCode;
        // Example: countryCode 44 and input "7911" give "+447911". When alwaysPrefix is false,
        // input starting with 0 gets no prefix.
        if (alwaysPrefix || i.length() > 0 && i.charAt(0) != '0') {
            i = prefix + i;
        }
        final int N = i.length();
        char lastNonSeparator = 0;
        String result = "";
        for (int j = 0; j < N; ++j) {
            char c = i.charAt(j);
            // Each non-separator is fed one step late, so the result kept is the formatter output
            // after the final character.
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != 0)
                    result = formatter.inputDigit(lastNonSeparator);
                lastNonSeparator = c;
            }
        }
        if (lastNonSeparator != 0)
            result = formatter.inputDigit(lastNonSeparator);
        result = result.trim();
        if (!alwaysPrefix && i.length() > 0 && i.charAt(0) == '0') {
            // noop
        } else {
            // Drops prefix.length() leading characters and one following space. Output no longer
            // than the prefix, such as for empty input, becomes "".
            if (result.length() > prefix.length()) {
                if (result.charAt(prefix.length()) == ' ') {
                    result = result.substring(prefix.length() + 1);
                } else {
                    result = result.substring(prefix.length());
                }
            } else {
                result = "";
            }
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public boolean alwaysPrefix;

    public boolean settingText;

    /**
     * 设置国家
     */
    public void setRegion(String region, int cc) {
        countryCode = cc;
        // A new formatter is built for each region.
        formatter = new PhoneFormatter(region);
        formatter.clear();
        // editable is set only after the first afterTextChanged, so the constructor never rewrites
        // text here.
        if (editable != null) {
            // Keeps beforeTextChanged from treating this replace as a user edit.
            settingText = true;
            String fonePaste = PhoneNumberUtil.normalizeDigitsOnly(editable);
            editable.replace(0, editable.length(), fonePaste, 0, fonePaste.length());
            settingText = false;
        }
    }

    public int countryCode;
}
