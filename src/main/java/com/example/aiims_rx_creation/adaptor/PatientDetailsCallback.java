/*
 * Declares no methods; PdfResponseListener casts it to PatientDetailsActivity to open reports.
 */
package com.example.aiims_rx_creation.adaptor;

public interface PatientDetailsCallback {
}
