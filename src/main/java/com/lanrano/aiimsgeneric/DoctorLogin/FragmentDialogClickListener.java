/*
 * Dialog button listener for DoctorHomeFragment; the action code fixed at construction either runs
 * the fragment's performAction or closes the host activity.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.DialogInterface;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DoctorHomeFragment fragment;
    public FragmentDialogClickListener(DoctorHomeFragment homeFragment, int action){
        this.action = action;
        this.fragment = homeFragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            case 0:
                final int request_CODE = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.performAction();
                break;
            default:
                final int request_CODE2 = DoctorHomeFragment.REQUEST_CODE;
                // getActivity() is null once the fragment is detached, and in that case the click
                // does nothing.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().finish();
                    break;
                }
                break;
        }
    }
}
