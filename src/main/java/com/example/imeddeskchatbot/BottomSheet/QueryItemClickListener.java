/*
 * Declares no methods, and QueryBottomSheet implements it to hand itself to QueryAdapter.
 */
package com.example.imeddeskchatbot.BottomSheet;

public interface QueryItemClickListener {

}
