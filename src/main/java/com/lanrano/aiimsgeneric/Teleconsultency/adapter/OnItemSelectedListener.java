/*
 * Callback that receives the index of the item the user selected.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.adapter;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
