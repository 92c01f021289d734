/*
 * Builds the about screen: it inflates the layout and shows the technical contact view only when
 * AppConstants.userType equals a fixed code. It makes the links in the support text clickable and
 * loads a fixed HTML description into a WebView with JavaScript enabled. All work happens in
 * onCreateView each time the view is created, and no fields hold state.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

public class AboutUsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view=inflater.inflate(R.layout.fragment_aboutus,container,false);

        TextView tv = view.findViewById(R.id.tv_mail);
        TextView tv2 = view.findViewById(R.id.tv_Techmail);

        // equals is called on userType, so a null userType throws NullPointerException here; any
        // other value hides the view with GONE, which also frees its layout space.
        if(AppConstants.userType.equals("21917")){
            tv2.setVisibility(View.VISIBLE);
        }else{
            tv2.setVisibility(View.GONE);
        }

        tv.setText(R.string.support_text);
        // Without a LinkMovementMethod, links in the support string are drawn but do not respond
        // to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        WebView web=view.findViewById(R.id.webview);
        web.getSettings().setJavaScriptEnabled(true);
        final String mimeType = "text/html";
        final String encoding="utf-8";
        String html="<html><body style=\"text-align:justify\">CareSuite, Example Tech’s Hospital Management Information System is a major step towards adapting technology to improve healthcare. HMIS incorporates an integrated computerized clinical information system for improved hospital administration and patient health care. It also provides an accurate, electronically stored medical record of the patient. A data warehouse of such records can be utilized for statistical requirements and for research. The real time HMIS streamlines the treatment flow of patients and simultaneously empowering workforce to perform to their peak ability, in an optimized and efficient manner. It is modeled on the unique combination of a ‘patient centric and medical staff centric’ paradigm, thus providing benefits to both the recipients and the providers of healthcare. It ensures dramatic improvement in performance along with reducing the costs.</body></Html>";
        // The page is built from the local string with the given MIME type and encoding rather
        // than fetched from a URL.
        web.loadData(String.format(" %s ", html), mimeType, encoding);

        return view;
    }
}
