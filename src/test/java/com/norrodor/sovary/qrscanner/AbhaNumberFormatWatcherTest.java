/*
 * Attaches AbhaNumberFormatWatcher to a bare EditText and checks the text it leaves after setText
 * and after a delete.
 */
package com.norrodor.sovary.qrscanner;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbhaNumberFormatWatcherTest {

    private EditText field() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new AbhaNumberFormatWatcher(editText));
        return editText;
    }

    @Test
    public void groupsDigitsTwoFourFourFour() {
        EditText editText = field();
        // The space and the letter are dropped, the fourteen digits regroup two-four-four-four
        // with dashes, and the cursor ends at the end.
        editText.setText("12 3456x78901234");
        assertEquals("12-3456-7890-1234", editText.getText().toString());
        assertEquals(editText.length(), editText.getSelectionStart());
    }

    @Test
    public void deletingADashAlsoDeletesTheDigitBeforeIt() {
        EditText editText = field();
        editText.setText("123456");
        // Six digits give a trailing dash, since a dash is added once a group fills.
        assertEquals("12-3456-", editText.getText().toString());
        // Removing only the dash at index 7 also removes the digit before it.
        editText.getText().delete(7, 8);
        assertEquals("12-345-", editText.getText().toString());
    }
}
