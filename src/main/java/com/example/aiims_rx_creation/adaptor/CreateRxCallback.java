/*
 * Declares no methods, so it only serves as a type for callers.
 */
package com.example.aiims_rx_creation.adaptor;

public interface CreateRxCallback {
}
