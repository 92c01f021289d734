/*
 * Shows the logged-in patient's profile and uploads a new profile photo. onCreateView fills the
 * detail card from the session, hides it when there are no details, asks for camera and storage
 * permission, and shows any image bytes passed in the fragment arguments. When the camera returns
 * result code 1, onActivityResult decodes the file at imagePath and corrects its rotation. It
 * shows the photo here and in the activity's navigation header, scales it to at most 1000 px per
 * side, and compresses it to JPEG. The Base64 text is queued on the shared Volley queue as an
 * ImageUploadRequest.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public class PatientProfileFragment extends Fragment {

    public CircleImageView profileImage;
    public TextView nameView;
    public TextView crNoView;
    public TextView genderView;
    public TextView ageView;
    public ImageView uploadPictureView;
    public CardView cardPatientDetails;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Read by onActivityResult as the photo file to decode, so it must hold the captured image's
     * path before request code 1 returns.
     */
    public String imagePath;
    public Bitmap profileBitmap;
    public SecurePreferences patientSession;
    public CircleImageView navHeaderImage;

    /**
     * Turns the EXIF orientation tag into a rotation. 90, 180 and 270 map to those angles; a
     * missing tag or any other value gives 0. A 4000x3000 photo tagged ROTATE_90 comes back
     * 3000x4000.
     */
    public static Bitmap decodeRotatedBitmap(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight without allocating pixels; the next line
        // decodes the full bitmap with default options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        Bitmap bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If ExifInterface could not read the file, this throws a NullPointerException to the
        // caller instead of carrying on with a null reader.
        Objects.requireNonNull(exif);
        String orientationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        int orientation = orientationString != null ? Integer.parseInt(orientationString) : ExifInterface.ORIENTATION_NORMAL;

        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

        Matrix matrix = new Matrix();
        matrix.setRotate(rotationAngle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        // The crop size comes from the bounds pass, which matches the full decode because both use
        // default sampling. Filtering is enabled for the rotated output.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true);
        return rotatedBitmap;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request code 1 with a successful result is handled; cancellations and
        // other codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                Bitmap bitmap = decodeRotatedBitmap(imagePath);
                String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                // Both views get the full-size rotated bitmap before scaling, so they update even
                // if the later upload steps fail.
                profileImage.setImageBitmap(bitmap);
                navHeaderImage.setImageBitmap(bitmap);
                // Scale bitmap
                float aspectRatio = bitmap.getWidth() /
                        (float) bitmap.getHeight();
                int width = 1000;
                int height;
                if (aspectRatio > 1) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (1000 * aspectRatio);
                    height = 1000;
                }
                profileBitmap = Bitmap.createScaledBitmap(
                        bitmap, width, height, true);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 50 keeps the upload body small; the Base64 text below is what
                // gets sent.
                profileBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                byte[] thumb_byte_arr = baos.toByteArray();

                int imageSize = thumb_byte_arr.length;
                // Base64.DEFAULT inserts line breaks in the output, and the text is passed as is
                // to the request.
                final String imageBase64 = Base64.encodeToString(thumb_byte_arr, Base64.DEFAULT);

                ImageUploadRequest imgreq = new ImageUploadRequest(this,AppConstants.UPLOAD_IMAGE_URL, new UploadResponseListener(this), new UploadErrorListener(this), imageBase64);
                // 50-second timeout, one retry, and a backoff multiplier of 1.0 so the retry keeps
                // the same timeout.
                imgreq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                VolleySingleton.getInstance(getActivity()).addToRequestQueue(imgreq);

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PatientProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        cardPatientDetails = view.findViewById(R.id.pat_dtls_card);
        uploadPictureView = view.findViewById(R.id.upload_picture);
        profileImage = view.findViewById(R.id.profile);
        nameView = view.findViewById(R.id.tv_name);
        crNoView = view.findViewById(R.id.tv_crno);
        genderView = view.findViewById(R.id.tv_gender);
        ageView = view.findViewById(R.id.tv_age);
        // Looked up in the hosting activity's view tree, not in this fragment's layout, so the
        // activity must contain that view for the image calls to work.
        navHeaderImage = getActivity().findViewById(R.id.profile_nav_header);
        patientSession = new SecurePreferences(getActivity(), 10);

        // The card is shown only when the session holds patient details; otherwise it is removed
        // from layout with GONE.
        if (patientSession.getPatientDetails() != null) {
            crNoView.setText(patientSession.getPatientDetails().crNo);
            nameView.setText(patientSession.getPatientDetails().getName());
            genderView.setText(patientSession.getPatientDetails().genderCode);
            ageView.setText(patientSession.getPatientDetails().age);
            cardPatientDetails.setVisibility(View.VISIBLE);
        }else{
            cardPatientDetails.setVisibility(View.GONE);
        }

        // Requested every time the view is created, with request code 2 for both permissions.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        // Hidden, but still given a click listener, so showing it elsewhere makes it active right
        // away.
        uploadPictureView.setVisibility(View.GONE);
        uploadPictureView.setOnClickListener(new PictureClickListener(this));

        // Missing arguments or a missing "image" key throw and are caught. Bytes that cannot be
        // decoded give a null bitmap and leave the default image.
        try {
            Bundle bundle = this.getArguments();
            byte[] bArray = bundle.getByteArray("image");
            Bitmap bmp = BitmapFactory.decodeByteArray(bArray, 0, bArray.length);
            if(bmp != null) {
                profileImage.setImageBitmap(bmp);
                navHeaderImage.setImageBitmap(bmp);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return view;
    }
}
