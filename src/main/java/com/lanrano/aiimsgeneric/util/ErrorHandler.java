package com.lanrano.aiimsgeneric.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The patient app's shared helpers for failed requests, hashing, names, saved documents and
 * sharing.
 */
public abstract class ErrorHandler {

    /** The same policy under both spellings the callers use. */
    public static final RetryPolicy RETRY_POLICY = RetryPolicies.DEFAULT;
    public static final RetryPolicy retryPolicy = RETRY_POLICY;

    /**
     * Shows a long toast for the kind of failure. NoConnectionError is a NetworkError subclass in
     * Volley, so it is tested before NetworkError; other errors show a general message.
     */
    public static void handleVolleyError(Context context, VolleyError error) {
        if (context == null) {
            return;
        }
        String message;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            message = "Could not Connect to Server.";
        } else if (error instanceof AuthFailureError) {
            message = "Authentication Error.";
        } else if (error instanceof ServerError) {
            message = "Internal Server Error.";
        } else if (error instanceof NetworkError) {
            message = "Network Error.";
        } else if (error instanceof ParseError) {
            message = "Data Parsing Error.";
        } else {
            message = "Something went wrong. please try again later.";
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void handleError(Context context, VolleyError error) {
        handleVolleyError(context, error);
    }

    public static void handle(Context context, VolleyError error) {
        handleVolleyError(context, error);
    }

    public static void showError(Context context, VolleyError error) {
        handleVolleyError(context, error);
    }

    /**
     * SHA-256 of the text's ISO-8859-1 bytes as lowercase hex, as the token login expects.
     */
    public static String hash(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] bytes = text.getBytes("ISO-8859-1");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(bytes, 0, bytes.length);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * "RAM  kumar" gives "Ram Kumar": each word capitalised, runs of spaces collapsed. Null stays
     * null.
     */
    public static String formatName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * Decodes the Base64 PDF, writes it to Documents/folder/fileName.pdf and opens it in the PDF
     * viewer screen, as the report adapters do.
     */
    public static void saveFile(Context context, String folder, String fileName, String base64) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/" + folder);
        File file = new File(dir, fileName + ".pdf");
        try {
            // The canonical path check refuses a file name that would leave the folder, such as
            // one containing "../".
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                Toast.makeText(context, "Report not found", Toast.LENGTH_SHORT).show();
                return;
            }
            byte[] pdfAsBytes = Base64.decode(base64, Base64.DEFAULT);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream os = new FileOutputStream(file, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            Toast.makeText(context, "Report saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
            // Named by class name, as the viewer is a screen of the lab reports package.
            Intent intent = new Intent().setClassName(context, "com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity");
            intent.putExtra("imagepath", file.getPath());
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void showResult(Context context, String folder, String fileName, String base64) {
        saveFile(context, folder, fileName, base64);
    }

    public static void openDocument(Context context, String folder, String fileName, String base64) {
        saveFile(context, folder, fileName, base64);
    }

    /**
     * Offers the app's store link through the system share sheet.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void share(Activity activity) {
        shareApp(activity);
    }
}
