/*
 * Defines a fixed set of font style values, one enum constant per style.
 */
package com.horcrux.svg;

public enum FontStyle {
    normal, italic, oblique;
}
