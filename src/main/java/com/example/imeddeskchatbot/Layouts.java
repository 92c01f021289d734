package com.example.imeddeskchatbot;

/**
 * The chatbot's layout ids under the short name the nurse visit adapter uses for the category
 * rows (its own package has another LayoutIds); the values are those of LayoutIds.
 */
public abstract class Layouts extends LayoutIds {
}
