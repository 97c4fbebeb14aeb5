/*
 * Turns integer cent amounts into display strings for a shop currency. formatWhole and formatExact
 * hand one of two shared formatters to formatWith, which swaps in the shop currency and symbol and
 * then formats cents divided by 100. The two formatters are built once in the static block and
 * differ only in fraction digits. formatCompact skips NumberFormat and joins the symbol to whole
 * units.
 */
package com.privovik.common.utils;

import app.mapper.AppMappers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyFormatter {
    public static final com.privovik.common.utils.CurrencyFormatter INSTANCE;

    public static final NumberFormat wholeFormat;
    public static final NumberFormat exactFormat;

    public final String formatWhole(int amountInCents, Currency shopCurrency) {
        return formatWith(wholeFormat, amountInCents, shopCurrency);
    }

    public final String formatExact(int amountInCents, Currency shopCurrency) {
        return formatWith(exactFormat, amountInCents, shopCurrency);
    }

    /**
     * Writes new symbols into the shared static formatter, so the currency from the latest call
     * stays on it until the next call replaces it.
     */
    public final String formatWith(NumberFormat formatter, int amountInCents, Currency shopCurrency) {
        DecimalFormat decimalFormat = (DecimalFormat) formatter;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setCurrency(shopCurrency);
        symbols.setCurrencySymbol(AppMappers.getCurrencySymbol(shopCurrency));
        decimalFormat.setDecimalFormatSymbols(symbols);

        String formatted = formatter.format((double) amountInCents / 100.0D);
        return formatted;
    }

    public final String formatCompact(int amountInCents, Currency shopCurrency) {
        String currencySymbol = AppMappers.getCurrencySymbol(shopCurrency);
        // Integer division truncates toward zero: 199 cents gives the symbol followed by 1, and
        // -150 gives -1.
        return currencySymbol + (amountInCents / 100);
    }

    static {
        CurrencyFormatter singleton = new CurrencyFormatter();
        INSTANCE = singleton;
        NumberFormat instance = NumberFormat.getCurrencyInstance();
        instance.setGroupingUsed(true);
        instance.setMinimumFractionDigits(0);
        instance.setMaximumFractionDigits(2);
        wholeFormat = instance;
        instance = NumberFormat.getCurrencyInstance();
        instance.setMinimumFractionDigits(2);
        exactFormat = instance;
    }
}
