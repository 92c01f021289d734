/*
 * Single-method callback that receives a chosen ChatOption together with a boolean flag.
 */
package com.example.imeddeskchatbot;

public interface OptionSelectionCallback {
    void onOptionSelected(ChatOption chatOption, boolean flag);
}
