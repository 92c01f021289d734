/*
 * Base activity that turns the result of permission request code 0 into a call to the subclass's
 * onStoragePermissionGranted. If the permission is refused, it shows a "Saving FAILED!" toast
 * instead.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PermissionGrantActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Subclasses put their save work here; it runs only after the single requested permission has
     * been granted.
     */
    public abstract void onStoragePermissionGranted();

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 0 is the code StoragePermissionListener sends; results for any other code
        // go only to the superclass.
        if (requestCode == 0) {

            // A result array that is empty or has more than one entry is treated as a refusal and
            // shows the failure toast.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                this.onStoragePermissionGranted();
            } else {

                Toast.makeText(getApplicationContext(), "Saving FAILED!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
