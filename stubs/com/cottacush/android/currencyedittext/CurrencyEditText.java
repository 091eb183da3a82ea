// Stand-in for the CurrencyEditText library (com.cottacush.android.currencyedittext).
// A TextInputEditText, inflatable from XML, whose getNumericValue() reads the number typed:
// grouping separators of the default locale and currency symbols are ignored, the locale's decimal
// separator is accepted; empty or unreadable text gives 0.0.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CurrencyEditText extends TextInputEditText {

    public CurrencyEditText(Context context) {
        super(context);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double getNumericValue() {
        Editable text = getText();
        return text == null ? 0.0 : parse(text.toString(), Locale.getDefault());
    }

    static double parse(String text, Locale locale) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        char decimal = symbols.getDecimalSeparator();
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                number.append(c);
            } else if (c == decimal) {
                number.append('.');
            } else if (c == '-' && number.length() == 0) {
                number.append('-');
            }
            // Anything else (grouping separators, currency symbols, spaces) is skipped.
        }
        try {
            return number.length() == 0 ? 0.0 : Double.parseDouble(number.toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
