/*
 * Declares no methods; QrScannerView holds one as the receiver of scan results.
 */
package com.example.aiims_rx_creation.util.qrscanner;

public interface ResultHandler {
}
