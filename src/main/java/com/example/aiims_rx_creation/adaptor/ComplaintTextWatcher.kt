/*
 * Filters a list of test records as the user types, or moves focus to another field, depending on
 * mode. Mode 0 refills the caller's list from the adapter's testNames and reloads a string adapter
 * with the matching names. Mode 1 focuses shared as soon as the field holds one character.
 */
package com.example.aiims_rx_creation.adaptor

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * The values are untyped and cast on each change. In mode 0, flag must be a PrescriptionAdapter,
 * target a MutableList<JSONObject> and shared an ArrayAdapter<String>. Mode 1 reads only shared,
 * as an EditText or null. Any other type throws ClassCastException on the first keystroke.
 */
class ComplaintTextWatcher(
    @JvmField val flag: Any?,
    @JvmField val target: Any?,
    @JvmField val shared: Any?,
    @JvmField val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                s.toString()
                val adapter: PrescriptionAdapter = flag as PrescriptionAdapter
                val query: String = s.toString()
                val filteredList: MutableList<JSONObject> =
                    target as MutableList<JSONObject>
                val modifiedNameAdapter: ArrayAdapter<String> =
                    shared as ArrayAdapter<String>
                val originalList: List<JSONObject> = adapter.testNames as List<JSONObject>
                originalList.toString()
                // The list is refilled in place, so whoever holds target sees the current matches
                // without receiving a new list.
                filteredList.clear()
                if (query.isEmpty()) {
                    filteredList.addAll(originalList)
                } else {
                    for (json in originalList) {
                        try {
                            val name: String = json.getString("testname")
                            // This is a case-insensitive substring match using the default locale,
                            // so query "hb" keeps an entry whose testname is "HbA1c".
                            if (name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                                filteredList.add(json)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                filteredList.toString()
                modifiedNameAdapter.clear()
                modifiedNameAdapter.addAll(
                    PrescriptionAdapter.extractTestNames(
                        filteredList
                    ) as List<String>
                )
                modifiedNameAdapter.notifyDataSetChanged()
            }

            1 -> {
                // Focus moves only when the text length is exactly 1, so typing a second character
                // or deleting back to empty does nothing.
                if (s != null && s.length == 1) {
                    (shared as EditText?)?.requestFocus()
                }
            }

        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0, 1 -> {}
        }
    }
}
