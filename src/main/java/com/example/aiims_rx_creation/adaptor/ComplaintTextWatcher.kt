package com.example.aiims_rx_creation.adaptor

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.h
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class ComplaintTextWatcher(
    @JvmField val flag: Any?,
    @JvmField val target: Any?,
    @JvmField val shared: Any?,
    @JvmField val mode: Int
) : TextWatcher {
    /**
     * The values are reordered into the general slots: spacesCollapsed goes to flag, the fragment
     * to target and spaceIndex to shared.
     */
    constructor(fragment: h, spaceIndex: Ref.IntRef, spacesCollapsed: Ref.BooleanRef) :
            this(spacesCollapsed, fragment, spaceIndex, 2)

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
                val originalList: List<JSONObject> = adapter.testNames
                originalList.toString()
                // filteredList is rebuilt in place, so whoever holds that list sees each result.
                filteredList.clear()
                if (query.isEmpty()) {
                    filteredList.addAll(originalList)
                } else {
                    for (json in originalList) {
                        try {
                            val name: String = json.getString("testname")
                            // Matching is a case-insensitive substring test using the device
                            // locale; an empty query keeps every entry.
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
                    )
                )
                modifiedNameAdapter.notifyDataSetChanged()
            }

            1 -> {
                // Focus moves on only when the field holds exactly one character, and never when
                // it is emptied.
                if (s != null && s.length == 1) {
                    (shared as EditText?)?.requestFocus()
                }
            }

            else -> {
                // Drop leading spaces from the input
                var tempText = ""
                var N = false
                var isAnyWordDoubleQuoted = 0
                val text = s.toString()
                // Spaces count as leading only until the first other character; after that every
                // character, spaces included, is copied.
                for (i in text.toCharArray()) {
                    if (i == ' ' && !N) {
                        isAnyWordDoubleQuoted = 1
                    } else {
                        if (isAnyWordDoubleQuoted == 0) {
                            // Text with no leading space stops here and is left as typed.
                            break
                        }
                        tempText += i
                        N = true
                    }
                }

                // Text is rewritten only when it began with a space; "  ab" becomes "ab".
                // All-space input becomes empty.
                if (isAnyWordDoubleQuoted != 0) {
                    val com = (target as h).A
                    com?.setText(tempText)
                }
                // The check on target runs after any rewrite, so it sees the trimmed text.
                if ((target as h).A()) {
                    target.u()
                } else {
                    target.t()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0, 1 -> {}
            else -> {
                // Collapse double spaces; the resulting setText call comes back here to restore the cursor
                var text = s.toString()
                val spaceIndex = shared as Ref.IntRef
                var isAnyDoubleWhiteSpace = 0
                while (text.contains("  ")) {
                    // Only the first double-space position is kept, measured on the text before
                    // this pass; for "a  b" it is 1, and the cursor is later put at 2.
                    spaceIndex.element = text.indexOf("  ")
                    text = text.replace("  ", " ")
                    isAnyDoubleWhiteSpace = 1
                }
                val spacesCollapsed = flag as Ref.BooleanRef
                if (isAnyDoubleWhiteSpace != 0) {
                    // The flag survives the setText below, so the callback it triggers finds no
                    // double spaces and restores the cursor instead.
                    spacesCollapsed.element = true
                    (target as h).A?.setText(text)
                    return
                }
                if (spacesCollapsed.element) {
                    val index = spaceIndex.element
                    if (index != -1) {
                        (target as h).A?.setSelection(index + 1)
                    }
                }
                // Both shared refs are reset after every pass that makes no edit, so a later
                // collapse starts clean.
                spacesCollapsed.element = false
                spaceIndex.element = -1
            }
        }
    }
}
