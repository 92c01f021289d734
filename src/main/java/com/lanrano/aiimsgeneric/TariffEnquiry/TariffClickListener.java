package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.view.View;

/**
 * Click handler set on every tariff row. The rows only show a tariff; a tap does nothing more
 * than take the click, so the list does not pass it on.
 */
public final class TariffClickListener implements View.OnClickListener {
    public TariffClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
