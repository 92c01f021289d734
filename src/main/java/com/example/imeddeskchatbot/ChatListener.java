/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.example.imeddeskchatbot;

public interface ChatListener {
}
