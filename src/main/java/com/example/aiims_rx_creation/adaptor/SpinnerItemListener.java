/*
 * Each click rewrites one of the host's two fields from the clicked position, then passes all five
 * current host values to AppConfig.updateValues, so the three unchanged values are resent as they
 * are.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AdapterView;

import com.example.aiims_rx_creation.util.AppConfig;

/*
 * Item click listener shared by two prescription-row dropdowns, distinguished by
 * the constructor code: 0 sets defaultCode, any other value sets the SOS type.
 */
public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final int code;
    public final PrescriptionAdapter host;
    public final AppConfig helper;

    public SpinnerItemListener(PrescriptionAdapter host, AppConfig helper, int code) {
        this.code = code;
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 0) {
            // Only the first entry maps to "1"; position 3, for example, gives "0".
            host.defaultCode = (position == 0) ? "1" : "0";
            helper.updateValues(host.defaultType, host.selectedValue, host.selectedDuration, host.defaultCode,
                    host.selectedDate);
        } else {
            // Position 0 gives "SOS"; every other position clears the type to an empty string.
            host.defaultType = (position == 0) ? "SOS" : "";
            helper.updateValues(host.defaultType, host.selectedValue, host.selectedDuration, host.defaultCode,
                    host.selectedDate);
        }
    }
}
