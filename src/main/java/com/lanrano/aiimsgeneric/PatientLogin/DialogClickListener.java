/*
 * Acts on a button press in a PatientHomeFragment dialog according to a code fixed at
 * construction. Codes 0 and 2 ask the fragment to retry; any other code closes the hosting
 * activity.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final PatientHomeFragment fragment;

    public DialogClickListener(PatientHomeFragment patientHomeFragment, int i) {
        this.which = i;
        this.fragment = patientHomeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index passed to onClick is ignored; only the stored code decides between retry and
        // finish.
        switch (this.which) {
            case 0:
            case 2:
                this.fragment.retry();
                return;
            default:
                // getActivity() returns null once the fragment is detached, so finish is skipped
                // rather than failing.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().finish();
                }
                return;
        }
    }
}
