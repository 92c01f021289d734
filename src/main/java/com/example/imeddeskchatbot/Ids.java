package com.example.imeddeskchatbot;

/**
 * The chatbot's view ids under the short name the nurse visit adapter uses for the category rows
 * (its own package has another ViewIds); the values are those of ViewIds.
 */
public abstract class Ids extends ViewIds {
}
