/*
 * Immutable triple of strings whose constructor takes prefix, label, code in that order.
 */
package com.example.imeddeskchatbot;

public final class ChatOption {
    public final String code;
    public final String label;
    public final String prefix;

    public ChatOption(String prefix, String label, String code) {
        this.prefix = prefix;
        this.label = label;
        this.code = code;
    }
}
