/*
 * Click handler for the doctor home screen cards: one class serves every card, and the action code
 * passed at construction picks the behaviour. Most codes open an activity from the home fragment.
 * Codes 1, 9, 10 and 11 first check the session's CR number; when it is null or empty, they put a
 * DoctorLoginFragment with a navigateTo value into R.id.container instead. The details toggle and
 * the prescription swaps work on the views and fragment manager of the DoctorHomeFragment given at
 * construction.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrano.aiimsgeneric.BloodStock.BloodStockActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.Feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.LabEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.fragments.PrescriptionFragment;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.fragments.PrescriptionScanFragment;
import com.lanrano.aiimsgeneric.RxView.PatientEpisodeListActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsjammu.R;

import java.util.Objects;

public final class DoctorMenuClickListener implements View.OnClickListener{
    public final DoctorHomeFragment fragment;
    /**
     * Action codes: 0 DoctorRequestListActivity, 1 PatientEpisodeListActivity, 2 ViewFeedback, 3
     * DoctorDeskActivity, 4 Enquiry, 5 TariffActivity, 6 LabEnquiryActivity, 7
     * DrugAvailabilityActivity, 8 BloodStockActivity, 9 DoctorLabReportActivity, 10
     * PrescriptionFragment, 11 PrescriptionScanFragment; any other value toggles the details
     * section.
     */
    public final int action;
    public DoctorMenuClickListener(DoctorHomeFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view){
        // The labels are out of numeric order and default sits between 0 and 2. Java matches
        // labels by value, so their position does not matter, and the default branch returns
        // before it could fall through into case 2.
        switch (this.action) {
            case 0:
                final int request_CODE0 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)DoctorRequestListActivity.class));
                break;
            default:
                // Toggles the details section
                if (this.fragment.detailsLayout.getVisibility() == 0) {
                    this.fragment.detailsLayout.setVisibility(8);
                    this.fragment.detailsButton.setText("Show Details");
                    return;
                }

                this.fragment.detailsLayout.setVisibility(0);
                this.fragment.detailsButton.setText("Hide Details");
                return;
            case 2:
                final int request_CODE2 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)ViewFeedback.class));
                break;
            case 1:
                // A CR number in the session opens the episode list directly; a null or empty one
                // sends the user to login first.
                if (this.fragment.session.getCrNo() != null && !Objects.equals(this.fragment.session.getCrNo(), "")) {
                    this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)PatientEpisodeListActivity.class));
                    return;
                }
                final DoctorLoginFragment loginFragment = new DoctorLoginFragment();
                final Bundle arguments3 = new Bundle();
                // Each login redirect stores its own navigateTo value: 4 here, 1 for action 9, 2
                // for action 10 and 3 for action 11. The four gated cards therefore stay
                // distinguishable in the login fragment's arguments.
                arguments3.putInt("navigateTo", 4);
                ((Fragment)loginFragment).setArguments(arguments3);
                // DoctorDrawerListener puts the home fragment into R.id.container through the
                // activity's manager, so this manager swaps the login fragment into that same
                // container.
                final FragmentManager fragmentManager3 = this.fragment.getFragmentManager();
                // getClass() serves only as a null check: it throws NullPointerException when the
                // fragment has no manager because it is no longer attached.
                fragmentManager3.getClass();
                final FragmentTransaction transaction2 = fragmentManager3.beginTransaction();
                transaction2.replace(R.id.container, (Fragment)loginFragment, (String)null);
                transaction2.commit();
                break;
            case 3:
                final int request_CODE3 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                // DoctorDeskActivity is the same-package host that DoctorWebChromeClient casts to
                // in its default mode.
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)DoctorDeskActivity.class));
                break;
            case 4:
                final int request_CODE4 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)Enquiry.class));
                break;
            case 5:
                final int request_CODE5 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)TariffActivity.class));
                break;
            case 6:
                final int request_CODE6 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)LabEnquiryActivity.class));
                break;
            case 7:
                final int request_CODE7 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)DrugAvailabilityActivity.class));
                break;
            case 8:
                final int request_CODE8 = DoctorHomeFragment.REQUEST_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)BloodStockActivity.class));
                break;
            case 9:
                // Same CR gate as action 1, leading to the doctor lab report screen when a CR
                // number is present.
                if (this.fragment.session.getCrNo() != null && !Objects.equals(this.fragment.session.getCrNo(), "")) {
                    this.fragment.startActivity(new Intent((Context)this.fragment.getActivity(), (Class)DoctorLabReportActivity.class));
                    return;
                }
                final DoctorLoginFragment loginFragment2 = new DoctorLoginFragment();
                final Bundle arguments4 = new Bundle();
                arguments4.putInt("navigateTo", 1);
                loginFragment2.setArguments(arguments4);
                final FragmentManager fragmentManager4 = this.fragment.getFragmentManager();                
                fragmentManager4.getClass();
                final FragmentTransaction transaction3 = fragmentManager4.beginTransaction();
                transaction3.replace(R.id.container, (Fragment)loginFragment2, (String)null);
                transaction3.commit();
                break;
            case 10:
                // The CR check is inverted here: with no CR number, the login fragment goes in
                // with navigateTo 2 and the method returns before any prescription work.
                if (this.fragment.session.getCrNo() == null || Objects.equals(this.fragment.session.getCrNo(), "")) {
                    final DoctorLoginFragment doctorLoginFragment = new DoctorLoginFragment();
                    final Bundle arguments5 = new Bundle();
                    arguments5.putInt("navigateTo", 2);
                    doctorLoginFragment.setArguments(arguments5);
                    final FragmentManager fragmentManager7 = this.fragment.getFragmentManager();
                    fragmentManager7.getClass();
                    final FragmentTransaction transaction5 = fragmentManager7.beginTransaction();
                    transaction5.replace(R.id.container, (Fragment)doctorLoginFragment, (String)null);
                    transaction5.commit();
                    return;
                }       
                // The home fragment's mainLayout is set to GONE (8) before the container swap;
                // nothing here makes it visible again.
                this.fragment.mainLayout.setVisibility(8);
                final PrescriptionFragment prescriptionFragment = new PrescriptionFragment();
                final Bundle arguments6 = new Bundle();
                // The session's CR number goes to PrescriptionFragment under the key crno; the
                // check above has already ruled out null and empty.
                arguments6.putString("crno", this.fragment.session.getCrNo());
                prescriptionFragment.setArguments(arguments6);
                final FragmentManager fragmentManager8 = this.fragment.getFragmentManager();
                fragmentManager8.getClass();
                final FragmentTransaction transaction6 = fragmentManager8.beginTransaction();
                transaction6.replace(R.id.container, (Fragment)prescriptionFragment, (String)null);
                transaction6.commit();
                break;
            case 11:
                if (this.fragment.session.getCrNo() == null || Objects.equals(this.fragment.session.getCrNo(), "")) {
                    final DoctorLoginFragment doctorLoginFragment2 = new DoctorLoginFragment();
                    final Bundle arguments7 = new Bundle();
                    arguments7.putInt("navigateTo", 3);
                    doctorLoginFragment2.setArguments(arguments7);
                    final FragmentManager fragmentManager9 = this.fragment.getFragmentManager();
                    fragmentManager9.getClass();
                    final FragmentTransaction transaction7 = fragmentManager9.beginTransaction();
                    transaction7.replace(R.id.container, (Fragment)doctorLoginFragment2, (String)null);
                    transaction7.commit();
                    return;
                }
                // Mirrors action 10 but opens PrescriptionScanFragment; as the last case, it needs
                // no break.
                this.fragment.mainLayout.setVisibility(8);
                final PrescriptionScanFragment prescriptionFragment2 = new PrescriptionScanFragment();
                final Bundle arguments8 = new Bundle();
                arguments8.putString("crno", this.fragment.session.getCrNo());
                prescriptionFragment2.setArguments(arguments8);
                final FragmentManager fragmentManager10 = this.fragment.getFragmentManager();
                fragmentManager10.getClass();
                final FragmentTransaction transaction8 = fragmentManager10.beginTransaction();
                transaction8.replace(R.id.container, (Fragment)prescriptionFragment2, (String)null);
                transaction8.commit();
        }
    }
}
