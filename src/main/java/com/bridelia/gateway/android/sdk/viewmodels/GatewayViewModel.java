/*
 * AndroidX ViewModel that declares no fields or methods of its own.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import androidx.lifecycle.ViewModel;

public final class GatewayViewModel extends ViewModel {
}
