/*
 * Creates an empty file in the app's external files folder and records its path on the fragment.
 * It then asks a camera app to write the photo there through a FileProvider address, with request
 * code 1 bringing the result back.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Takes the profile picture with the camera into a file of the app; the fragment's
 * onActivityResult (request code 1) reads imagePath and uploads the picture.
 */
public final class PictureClickListener implements View.OnClickListener {
    public final PatientProfileFragment fragment;

    public PictureClickListener(PatientProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            File dir = fragment.requireContext().getExternalFilesDir(null);
            File file = File.createTempFile("profile_", ".jpg", dir);
            // Stored before launching so the path is there when onActivityResult reads it.
            fragment.imagePath = file.getAbsolutePath();
            // The authority must equal the package name plus ".provider" as declared for the
            // provider, or getUriForFile throws IllegalArgumentException, which is caught below.
            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Without the write grant, the camera app could not fill the file.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, 1);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Unable to open the camera", Toast.LENGTH_SHORT).show();
        }
    }
}
