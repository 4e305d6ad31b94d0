/*
 * Types into an EditText that carries MoneyValueFilter one key at a time and checks the text that
 * is kept. At most two digits are kept after the dot, a zero is put before a bare leading dot, and
 * digits are still accepted before the dot once the decimals are full.
 */
package com.calretor.ehscheck.utils;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyValueFilterTest {

    @Test
    public void keepsTwoDecimals() {
        EditText etBudget = new EditText(RuntimeEnvironment.getApplication());
        etBudget.setFilters(new InputFilter[]{new MoneyValueFilter()});
        type(etBudget, ".567");
        // ".567" ends as "0.56": a zero appears before the dot, and the 7, a third decimal, is
        // dropped.
        assertEquals("0.56", etBudget.getText().toString());

        etBudget.setText("");
        type(etBudget, "12.345");
        assertEquals("12.34", etBudget.getText().toString());
        // digits before the dot are still taken
        etBudget.setSelection(1);
        type(etBudget, "9");
        // With the cursor after the 1, the 9 goes in before the dot. "12.34" becomes "192.34" even
        // though two decimals are already there.
        assertEquals("192.34", etBudget.getText().toString());
    }

    /** Key by key at the cursor, as the keyboard does. */
    private static void type(EditText editText, String keys) {
        for (char key : keys.toCharArray()) {
            Editable text = editText.getText();
            // Replacing the selection through the Editable runs the InputFilters, just as a key
            // press does.
            text.replace(editText.getSelectionStart(), editText.getSelectionEnd(), String.valueOf(key));
        }
    }
}
