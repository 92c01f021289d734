/*
 * Declares no methods, and QueryBottomSheet only stores an instance from its constructor.
 */
package com.example.imeddeskchatbot.BottomSheet;

public interface QueryListener {
}
