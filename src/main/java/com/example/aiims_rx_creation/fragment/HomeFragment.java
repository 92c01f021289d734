/*
 * Builds the home screen. It inflates the layout, fails fast if a required view is missing, wraps
 * the views in a GiphyCardBinding and fills in the stored user name and department. Its five
 * buttons each get a HomeClickListener with a type from 0 to 4, and the listener reads patientList
 * and opdCount from this fragment when clicked. Once the view exists, onViewCreated shows a
 * progress card, blocks touches on the window and queues a POST built by fetchUnitCode; both of
 * that request's listeners receive this fragment. A department picked in ChooseDepartmentActivity
 * comes back through onActivityResult and replaces the department shown.
 */
package com.example.aiims_rx_creation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.z;
import androidx.camera.core.impl.utils.j;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.lanrano.aiimsgeneric.eStamping.EStampingResponseListener;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.DrugListState;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.GiphyCardBinding;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/**
 * Home screen: shows the user's name and department and
 * offers buttons that open the patient lists, the department
 * chooser and the older doctor desk.
 */
public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run without a view, such
     * as onActivityResult, must check it for null.
     */
    public GiphyCardBinding binding;
    public z session;
    /**
     * Kept outside the binding. setProgressVisible uses it, so onCreateView must set it before
     * onViewCreated runs.
     */
    public CardView progressCard;
    public static final int INITIAL_VALUE = 0;
    /**
     * Sent to PatientListActivity as a parcelable list extra, so any items added must be
     * Parcelable. onViewCreated replaces it with a new empty list.
     */
    public ArrayList patientList = new ArrayList();
    public j opdCount = new j(0);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

        int layoutId = LayoutIds.fragment_home;
        // Inflated against the container without attaching; the fragment framework attaches the
        // view itself once it is returned.
        View view2 =  layoutInflater.inflate(layoutId, viewGroup, false);
        int id = ViewIds.TextViewusername;
        TextView channelName = (TextView) view2.findViewById(id);
        // Each required view is checked the same way. A missing id throws a NullPointerException
        // that names the resource, so a layout change fails at inflation rather than on a later
        // click.
        if (channelName == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.appointmentButton;
        MaterialButton actionSelect = (MaterialButton) view2.findViewById(id);
        if(actionSelect == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.appointmentButtonText;
        TextView channelName2 = (TextView) view2.findViewById(id);
        if (channelName2 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.dashboardTitle;
        TextView channelName3 = (TextView) view2.findViewById(id);
        if (channelName3 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.greeting;
        TextView channelName4 = (TextView) view2.findViewById(id);
        if (channelName4 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.imageHomeFragment;
        ImageView channelName5 = (ImageView) view2.findViewById(id);
        if (channelName5 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // opdButtonsLayout is checked for presence but is not passed to the binding.
        id = ViewIds.opdButtonsLayout;
        LinearLayout user_attr_container = (LinearLayout) view2.findViewById(id);
        if (user_attr_container == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.opdCard;
        MaterialButton channelName6 = (MaterialButton) view2.findViewById(id);
        if (channelName6 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.opdCardText;
        TextView channelName7 = (TextView) view2.findViewById(id);
        if (channelName7 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.opdLiteButton;
        MaterialButton channelName8 = (MaterialButton) view2.findViewById(id);
        if (channelName8 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.referralButton;
        MaterialButton channelName9 = (MaterialButton) view2.findViewById(id);
        if (channelName9 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.referralButtonText;
        TextView channelName10 = (TextView) view2.findViewById(id);
        if (channelName10 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.specialtyCardView;
        CardView channelName11 = (CardView) view2.findViewById(id);
        if (channelName11 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.specialtyTextView;
        TextView channelName12 = (TextView) view2.findViewById(id);
        if (channelName12 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.topBar;
        LinearLayout channelName13 = (LinearLayout) view2.findViewById(id);
        if (channelName13 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = ViewIds.topHomeCV;
        CardView channelName14 = (CardView) view2.findViewById(id);
        if (channelName14 == null ){
            String resourceName = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to RelativeLayout, so the root of fragment_home must be one. The
        // arguments are matched by position, which decides the listener wiring below: opdCard
        // becomes actionViewGiphy (type 0), appointmentButton becomes actionSelect (type 1),
        // referralButton becomes userAttrContainer (type 2), specialtyCardView becomes
        // userChannelGifAvatar (type 3) and opdLiteButton becomes mainGif (type 4).
        binding = new GiphyCardBinding((RelativeLayout) view2, channelName, actionSelect, channelName2, channelName3,
                channelName4, channelName5, channelName6, channelName7, channelName8, channelName9, channelName10,
                channelName11, channelName12, channelName13, channelName14);

        session = new z(getActivity());
        // setProgressVisible, called next in onViewCreated, relies on this lookup.
        progressCard = view2.findViewById(ViewIds.progressBarCardView);

        ((TextView)binding.channelName).setText(((SharedPreferences) session.b_2).getString("userdisplayname", ""));

        // The request built in onViewCreated reads the session again in
        // DepartmentStringRequest.getParams and does not use these locals.
        String userSeatId = session.B();
        String hospitalCode = ((SharedPreferences) session.b_2).getString("staticHospitalCode", "");
        String deptCode = ((SharedPreferences) session.b_2).getString("deptCode", "");

        ((MaterialButton)binding.actionViewGiphy).setOnClickListener(new HomeClickListener(this, 0));
        ((MaterialButton)binding.actionSelect).setOnClickListener(new HomeClickListener(this, 1));
        ((MaterialButton)binding.userAttrContainer).setOnClickListener(new HomeClickListener(this, 2));
        ((CardView)binding.userChannelGifAvatar).setOnClickListener(new HomeClickListener(this, 3));
        ((MaterialButton)binding.mainGif).setOnClickListener(new HomeClickListener(this, 4));


        // An empty stored department leaves the layout's own text in specialtyTextView until
        // onActivityResult sets a chosen one.
        String department = ((SharedPreferences) session.b_2).getString("department", "");
        if (department != null && !department.isEmpty()) {
            ((TextView)binding.dialogContainer).setText(department);
        }


        return view2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree while the fragment instance may
        // live on.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the card and blocks touches on the whole window until setLoading(false) or
        // setProgressVisible(false) runs.
        setProgressVisible(true);
        // Each newly created view starts from an empty patient list, so it does not reuse the
        // previous view's list.
        patientList = new ArrayList<>();
        ArrayList deptList = new ArrayList();
        // deptList is a new list, handed only to the response listener.
        StringRequest stringRequest = fetchUnitCode(deptList);
        // adding the string request to the queue
        AppHelper.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Builds the request that posts the session's seat, hospital and unit codes.
     * @param deptList list handed to the response listener.
     * @return StringRequest.
     */
    @NonNull
    private StringRequest fetchUnitCode(ArrayList deptList) {
        // Both listeners get this fragment and type code 2. The request is a POST to
        // ApiConfig.homeDataUrl, and DepartmentStringRequest.getParams fills its body from the
        // session.
        StringRequest req = new DepartmentStringRequest(this, ApiConfig.homeDataUrl, new DrugListState(2, this, deptList), new EStampingResponseListener(this, 2));
        // Replaces Volley's default retry policy for this request.
        req.setRetryPolicy(new BackoffRetryPolicy(1));
        StringRequest stringRequest = req;
        return stringRequest;
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from HomeClickListener type 3. A cancelled choice or missing data
        // leaves the department unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String selectedDepartmentName = data.getStringExtra("DEPARTMENT_NAME");
            // If the view was destroyed in the meantime, the chosen name is neither shown nor
            // passed to session.I.
            if (selectedDepartmentName != null && binding != null) {
                ((TextView)binding.dialogContainer).setText(selectedDepartmentName);
                session.I(selectedDepartmentName);
            }
        }
    }

    /** The progress card, under the name the home-data error listener uses. */
    public final void setLoading(boolean isLoading) {
        setProgressVisible(isLoading);
    }

    public final void setProgressVisible(boolean isVisible) {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touch input, so no home button can be
        // clicked while data loads. Clearing the flag on hide restores input.
        if (isVisible) {
            progressCard.setVisibility(View.VISIBLE);
            // requireActivity throws when the fragment is detached, so the window flag changes
            // only while attached; the card's visibility changes either way.
            if (isAdded() && getActivity() != null) {
                requireActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            }
        } else {
            progressCard.setVisibility(View.GONE);
            if (isAdded() && getActivity() != null) {
                requireActivity().getWindow().clearFlags(
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            }
        }
    }
}
