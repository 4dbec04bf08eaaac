// Stand-in for the androidx locale helper: the first locale of the list.
package compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleCompat {
    public static Locale getPrimaryLocale(LocaleList locales) {
        return locales.get(0);
    }
}
