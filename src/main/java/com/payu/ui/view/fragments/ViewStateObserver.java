/*
 * LiveData observer that mirrors view-model state onto a WalletFragment, with the constructor int
 * deciding what the observed value means. 0 treats it as ImageDetails for walletIcon, 1 as an
 * input type for phoneEditText, 2 as a selection signal, 3 as the pay button's enabled state, and
 * any other value as the verify button's enabled state. Branches 2 and up unbox a Boolean, so a
 * null value throws NullPointerException; branch 1 unboxes an Integer when phoneEditText exists.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.ImageDetails;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentOption;
import com.payu.ui.ColorIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.OfferViewModel2;
import com.payu.ui.viewmodel.PaymentOptionViewModel;

public final class ViewStateObserver implements Observer {
   public final int unusedIntPid;
   public final WalletFragment host;

   public ViewStateObserver(WalletFragment host, int action) {
      this.unusedIntPid = action;
      this.host = host;
   }

   @Override
   public final void onChanged(Object value) {
      InternalConfig internalConfig = InternalConfig.INSTANCE;
      Context context;
      TextView textView;
      boolean flag;
      switch (this.unusedIntPid) {
         case 0:
            ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
            ImageDetails details = (ImageDetails)value;
            imageViewUtils.setImage(this.host.walletIcon, details);
            break;
         case 1:
            textView = this.host.phoneEditText;
            if (textView != null) {
               textView.setInputType((Integer)value);
            }
            break;
         case 2:
            flag = (Boolean)value;
            // A false value does nothing here; only true updates the shared and offer state.
            if (flag) {
               // The selection is recorded on the InternalConfig singleton first, so it is set
               // even when offerViewModel is null.
               internalConfig.setPaymentOptionSelected(true);
               if (this.host.offerViewModel != null) {
                  OfferViewModel2 offerViewModel = this.host.offerViewModel;
                  PaymentOptionViewModel walletViewModel = this.host.walletViewModel;
                  PaymentOption option = null;
                  if (walletViewModel == null) {
                     option = null;
                  } else {
                     option = walletViewModel.selectedOption;
                  }
                  // The wallet's selectedOption, or null when there is no walletViewModel, goes
                  // both into the selectedOptionLive LiveData and into the plain selectedOption
                  // field, so observers and direct readers see the same value.
                  offerViewModel.selectedOptionLive.setValue(option);
                  offerViewModel.selectedOption = option;
               }
                PaymentOptionViewModel walletViewModel = this.host.walletViewModel;
                if (walletViewModel != null) {
                    textView = this.host.phoneEditText;
                    // With a null phoneEditText, String.valueOf passes the text "null" as the
                    // phone number.
                    walletViewModel.setPhoneNumber(String.valueOf(textView == null ? null : textView.getText()));
                }
            }
            break;
         case 3:
            flag = (Boolean)value;
            if (flag) {
               ViewUtils viewUtils = ViewUtils.INSTANCE;
               viewUtils.enableView(this.host.payButton);
            } else {
               ViewUtils viewUtils = ViewUtils.INSTANCE;
               // Disabling the pay button also hides offerAppliedView; enabling leaves that view
               // as it was.
               viewUtils.disableView(this.host.payButton);
               View offerAppliedView = this.host.offerAppliedView;
               if (offerAppliedView != null) {
                  offerAppliedView.setVisibility(View.GONE);
               }
            }
             break;
         default:
            flag = (Boolean)value;
            if (flag) {
               if (this.host.verifyNumber != null) {
                  this.host.verifyNumber.setEnabled(true);
               }

               ViewUtils viewUtils = ViewUtils.INSTANCE;
               context = this.host.requireContext();
               textView = this.host.verifyNumber;
               // The primary color comes from the api layer's config; a missing layer or config
               // passes null, and the colorPrimary resource id is passed alongside it.
               BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
               String primaryColor = null;
               if (apiLayer != null) {
                  BaseConfig config = apiLayer.getConfig();
                  if (config != null) {
                     primaryColor = config.getPrimaryColor();
                  }
               }

               viewUtils.updateTextColor(context,
                       textView, primaryColor, ColorIds.one_payu_colorPrimary);
            } else {
               if (this.host.verifyNumber != null) {
                  this.host.verifyNumber.setEnabled(false);
               }

               textView = this.host.verifyNumber;
               if (textView != null) {
                  // The disabled state uses a fixed color resource resolved through ContextCompat,
                  // not the configured primary color.
                  int disabledColor = ColorIds.payu_color_8f9dbd;
                  context = this.host.requireContext();
                  textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, disabledColor));
               }
            }
      }

   }
}
