package com.norrodor.sovary.qrscanner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats typed digits as 2-4-4-4 groups joined by dashes, for example 12345678901234 becoming
 * 12-3456-7890-1234.
 */
public final class AbhaNumberFormatWatcher implements TextWatcher {
    public final EditText editText;
    public boolean isFormatting;
    public boolean isDeleting;
    public int deletePosition;

    public AbhaNumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Skips the callbacks caused by this watcher's own setText, which would otherwise recurse.
        if (isFormatting) return;

        // Detect if the user is deleting a single dash
        if (count == 1 && after == 0 && s.charAt(start) == '-') {
            isDeleting = true;
            deletePosition = start;
        } else {
            isDeleting = false;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // No action needed
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (isFormatting) return;

        // Set before setText, which fires the watcher again synchronously; cleared only at the
        // end.
        isFormatting = true;

        String input = s.toString();
        StringBuilder formatted = new StringBuilder();
        int digitCount = 0;

        // Keep only digits and group them with dashes
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c)) {
                formatted.append(c);
                digitCount++;

                // Insert dashes after specific digit positions
                if (digitCount == 2 || digitCount == 6 || digitCount == 10) {
                    formatted.append("-");
                }
            }
        }

        // When a dash was deleted, also remove the character before it
        if (isDeleting && deletePosition > 0) {
            // The dash was at deletePosition, so the character one step earlier is removed; the
            // bounds check guards against text that shrank during regrouping.
            deletePosition--;
            if (deletePosition < formatted.length()) {
                formatted.deleteCharAt(deletePosition);
            }
        }

        // Update EditText with formatted ABHA number
        String finalFormatted = formatted.toString();
        editText.setText(finalFormatted);
        // The cursor always moves to the end, so edits in the middle lose their caret position.
        editText.setSelection(finalFormatted.length());

        isFormatting = false;
    }
}
