/*
 * Builds a map from each currency to a locale that uses it once, at class load, then uses that map
 * to look up a currency code's symbol in its own locale.
 */
package com.alsalia.mcr_kk_driver.utilities;

import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class CurrencyUtils {
    /**
     * Keys are ordered by ISO code; when several locales share a currency, each later locale
     * overwrites the earlier one, so only the last survives.
     */
    public static SortedMap<Currency, Locale> currencyLocaleMap = new TreeMap<Currency, Locale>(
            new Comparator<Currency>() {
                public int compare(Currency c1, Currency c2) {
                    return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
                }});
    static {
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                // Locales whose country has no ISO currency make getInstance fail, and the catch
                // skips them.
                Currency currency = Currency.getInstance(locale);
                currencyLocaleMap.put(currency, locale);
            } catch (Exception exc)
            {
                // Locale has no currency
            }
        }
    }

    public static String getCurrencySymbol(String currencyCode) {
        // An invalid code throws IllegalArgumentException; a valid code with no mapped locale
        // passes null to getSymbol, which throws.
        Currency currency = Currency.getInstance(currencyCode);
            System.out.println(currencyCode +":-" +currency.getSymbol(currencyLocaleMap.get(currency)));
            return currency.getSymbol(currencyLocaleMap.get(currency));
    }
}
