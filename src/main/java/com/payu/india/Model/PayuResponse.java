/*
 * Gathers the parsed results of a payment response in public fields: lists of payment options,
 * saved cards, offers, wallets and EMI data, plus single objects such as payment status and
 * request data. Fields are filled through plain setters or direct assignment. Callers then use the
 * has methods to learn whether a section has content, or whether a given option code appears in a
 * list. writeToParcel flattens a fixed subset of the fields in a set order so the response can
 * move between Android components, and the creator rebuilds it from that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.payu.india.Model.adsinformation.AdsInfoItem;
import com.payu.india.Model.validateOffer.OfferResult;

public final class PayuResponse implements Parcelable {
    public static final Parcelable.Creator<PayuResponse> CREATOR = new ModelCreator(11);

    /**
     * Returns true only for a non-null list with at least one element; a null or empty emiBanks
     * gives false.
     */
    public final Boolean hasEmiBanks() {
        return (this.emiBanks != null) && (this.emiBanks.size() > 0);
    }

    /**
     * Uses the same null-and-empty rule as hasEmiBanks, applied to walletDetails.
     */
    public final Boolean hasWalletDetails() {
        return (this.walletDetails != null) && (this.walletDetails.size() > 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ArrayList cardList;
    public ArrayList netBankingList;
    public ArrayList emiList;
    public ArrayList upiList;


    public ArrayList savedCards;
    public ArrayList paymentOptions;
    public ArrayList walletList;

    public ArrayList bankList;

    public ArrayList sodexoList;

    public ArrayList cashList;
    public ArrayList cashbacks;
    public PostDataRequest requestData;
    public ArrayList stringOptions;
    public PaymentStatus2 paymentStatus;
    public DiscountRule walletInfo;
    public StoredCardLists emiInfo;
    public JSONObject extraParams;
    public PaymentInfo cashInfo;
    public Product sodexoInfo;
    public ArrayList promoList;
    public ArrayList issuers;
    public ListPair bankGroups;
    public HashMap extraFields;
    public ArrayList creditCards;
    public ArrayList debitCards;
    public ArrayList rewardList;
    public PaymentResponse mainOffer;
    public PaymentResponse primaryOffer;
    public CardOption2 selectedCard;
    public PaymentResponse secondaryOffer;
    public PaymentResponse tertiaryOffer;
    public ArrayList offerList;
    public ArrayList emiPlans;
    public ArrayList upiIntents;

    public ArrayList promoCodes;
    public BillingInfo paymentDetails;

    public Catalog bankInfo;
    public ArrayList enabledCodes;
    public ArrayList disabledCodes;

    public ArrayList emiBanks;

    public PaymentOptionLists validationInfo;
    public OfferResult offerValidation;
    public AdsInfoItem adsInfoItem;
    public ArrayList walletDetails;
    public ArrayList netBankingDetails;
    public ArrayList upiDetails;
    public ArrayList emiDetails;

    public CardHolder rewardInfo;

    public final void setCashbacks(ArrayList cashbacks) {
        this.cashbacks = cashbacks;
    }

    /**
     * Checks only that an object is present, not what it contains.
     */
    public final Boolean hasPrimaryOffer() {
        return this.primaryOffer != null;
    }

    public final void setPrimaryOffer(PaymentResponse paymentResponse) {
        this.primaryOffer = paymentResponse;
    }

    public final void setCashInfo(PaymentInfo paymentInfo) {
        this.cashInfo = paymentInfo;
    }

    /**
     * Scans sodexoList for an option whose code is SODEXO in any letter case and stops at the
     * first match. For example, codes "CC" then "sodexo" return true after two checks. Every
     * element must be a CardOption2 with a non-null code, or the loop throws.
     */
    public final Boolean hasSodexo() {
        boolean sodexoFound = false;
        if ((this.sodexoList != null) && (!this.sodexoList.isEmpty())) {
            for (CardOption2 option : (ArrayList<CardOption2>) this.sodexoList) {
                if (option.code.equalsIgnoreCase("SODEXO")) {
                    sodexoFound = true;
                    break;
                }
            }

        }
        return sodexoFound;
    }

    public final Boolean hasMainOffer() {
        return !(this.mainOffer == null);
    }

    public final void setMainOffer(PaymentResponse paymentResponse) {
        this.mainOffer = paymentResponse;
    }

    public final void setSecondaryOffer(PaymentResponse paymentResponse) {
        this.secondaryOffer = paymentResponse;
    }

    public final void setTertiaryOffer(PaymentResponse paymentResponse) {
        tertiaryOffer = paymentResponse;
    }

    /**
     * Like the other setters, this stores the caller's list reference itself, so later changes to
     * that list show up here.
     */
    public final void setSodexoList(ArrayList arrayList) {
        this.sodexoList = arrayList;
    }

    /**
     * Searches debitCards for the code UPISI, ignoring case. A null list returns false, and an
     * empty list skips the loop and also returns false. Each element needs a non-null code.
     */
    public final Boolean hasUpiSi() {
        boolean sodexoFound = false;
        if (this.debitCards != null) {
            for (CardOption2 option : (ArrayList<CardOption2>) this.debitCards) {
                if (option.code.equalsIgnoreCase("UPISI")) {
                    sodexoFound = true;
                    break;
                }
            }

        }
        return sodexoFound;
    }

    /**
     * Runs the same scan of debitCards as hasUpiSi, matching INTENTSI.
     */
    public final Boolean hasIntentSi() {
        boolean sodexoFound = false;
        if (this.debitCards != null) {
            for (CardOption2 option : (ArrayList<CardOption2>) this.debitCards) {
                if (option.code.equalsIgnoreCase("INTENTSI")) {
                    sodexoFound = true;
                    break;
                }
            }

        }
        return sodexoFound;
    }

    /**
     * Runs the same scan of debitCards as hasUpiSi, matching CCSI.
     */
    public final Boolean hasCcSi() {
        boolean sodexoFound = false;
        if (this.debitCards != null) {
            for (CardOption2 option : (ArrayList<CardOption2>) this.debitCards) {
                if (option.code.equalsIgnoreCase("CCSI")) {
                    sodexoFound = true;
                    break;
                }
            }

        }
        return sodexoFound;
    }

    /**
     * Accepts either of two codes, ignoring case, so a match on the second code alone is enough to
     * return true.
     */
    public final Boolean hasDcsiCard() {
        boolean sodexoFound = false;
        if (this.debitCards != null) {
            for (CardOption2 option : (ArrayList<CardOption2>) this.debitCards) {
                if (option.code.equalsIgnoreCase("DCSI") || option.code.equalsIgnoreCase("HDFCDCSI")) {
                    sodexoFound = true;
                    break;
                }
            }

        }
        return sodexoFound;
    }

    public final void setPaymentOptions(ArrayList arrayList) {
        this.paymentOptions = arrayList;
    }

    public final void setSavedCards(ArrayList arrayList) {
        this.savedCards = arrayList;
    }

    public final void setWalletList(ArrayList arrayList) {
        this.walletList = arrayList;
    }

    public final void setUpiList(ArrayList arrayList) {
        this.upiList = arrayList;
    }

    public final void setOfferList(ArrayList arrayList) {
        this.offerList = arrayList;
    }

    public final void setBankList(ArrayList arrayList) {
        this.bankList = arrayList;
    }

    public final void setEmiDetails(ArrayList arrayList) {
        this.emiDetails = arrayList;
    }

    public final void setWalletDetails(ArrayList arrayList) {
        this.walletDetails = arrayList;
    }

    public final void setEmiBanks(ArrayList arrayList) {
        this.emiBanks = arrayList;
    }

    /**
     * Applies the same null-and-empty rule as hasEmiBanks through nested checks;
     * hasPaymentOptions, hasWalletList, hasBankList and hasUpiList follow the same pattern.
     */
    public final Boolean hasSavedCards() {
        if (this.savedCards != null) {
            if (this.savedCards.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final Boolean hasPaymentOptions() {
        if (this.paymentOptions != null) {
            if (this.paymentOptions.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final Boolean hasWalletList() {
        if (this.walletList != null) {
            if (this.walletList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final Boolean hasBankList() {
        if (this.bankList != null) {
            if (this.bankList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final Boolean hasUpiList() {
        if (this.upiList != null) {
            if (this.upiList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final void setRequestData(PostDataRequest postData) {
        this.requestData = postData;
    }

    public final void setSelectedCard(CardOption2 cardOption) {
        this.selectedCard = cardOption;
    }

    public final void setDebitCards(ArrayList arrayList) {
        this.debitCards = arrayList;
    }

    public final void setStringOptions(ArrayList arrayList) {
        this.stringOptions = arrayList;
    }

    public final void setPromoCodes(ArrayList arrayList) {
        this.promoCodes = arrayList;
    }

    public final void setExtraParams(JSONObject jSONObject) {
        this.extraParams = jSONObject;
    }

    public final void setRewardList(ArrayList arrayList) {
        this.rewardList = arrayList;
    }

    public final void setPromoList(ArrayList arrayList) {
        this.promoList = arrayList;
    }

    public final void setCashList(ArrayList arrayList) {
        this.cashList = arrayList;
    }

    public final void setBankInfo(Catalog products) {
        this.bankInfo = products;
    }

    public final void setIssuers(ArrayList arrayList) {
        this.issuers = arrayList;
    }

    public final void setEmiPlans(ArrayList arrayList) {
        this.emiPlans = arrayList;
    }

    public final void setEnabledCodes(ArrayList arrayList) {
        this.enabledCodes = arrayList;
    }

    public final void setDisabledCodes(ArrayList arrayList) {
        this.disabledCodes = arrayList;
    }

    /**
     * The write order is the wire layout: the creator must read lists, parcelables, the map and
     * string lists back in exactly this sequence, and a new field must go in at the same position
     * on both sides. Only the fields written here survive parcelling; for example, savedCards,
     * paymentOptions, extraParams and the main, primary, secondary and tertiary offers are not
     * written.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Typed lists need Parcelable elements and may be null; writeParcelable below also accepts
        // null objects.
        dest.writeTypedList(this.cardList);
        dest.writeTypedList(this.netBankingList);
        dest.writeTypedList(this.emiList);
        dest.writeTypedList(this.upiList);
        dest.writeTypedList(this.walletList);
        dest.writeTypedList(this.cashList);
        dest.writeTypedList(this.bankList);
        dest.writeTypedList(this.offerList);
        dest.writeTypedList(this.emiPlans);
        dest.writeTypedList(upiIntents);
        dest.writeTypedList(cashbacks);
        dest.writeTypedList(sodexoList);
        dest.writeParcelable(this.requestData, flags);
        dest.writeParcelable(this.paymentStatus, flags);
        dest.writeParcelable(this.walletInfo, flags);
        dest.writeParcelable(this.emiInfo, flags);
        dest.writeParcelable(this.cashInfo, flags);
        dest.writeParcelable(this.sodexoInfo, flags);
        dest.writeTypedList(this.promoList);
        dest.writeTypedList(this.issuers);
        dest.writeParcelable(this.bankGroups, flags);
        // writeMap needs keys and values of types a Parcel can write; a value of any other type
        // throws at runtime.
        dest.writeMap(this.extraFields);
        dest.writeTypedList(this.creditCards);
        dest.writeTypedList(this.debitCards);
        dest.writeTypedList(this.rewardList);
        // stringOptions, and later disabledCodes and enabledCodes, go out as string lists, so
        // their elements must be Strings.
        dest.writeStringList(this.stringOptions);
        dest.writeTypedList(this.promoCodes);
        dest.writeParcelable(this.paymentDetails, flags);
        dest.writeParcelable(this.rewardInfo, flags);
        dest.writeParcelable(this.bankInfo, flags);
        // disabledCodes is written before enabledCodes, the reverse of their declaration order;
        // the reading side must match this.
        dest.writeStringList(this.disabledCodes);
        dest.writeStringList(this.enabledCodes);
        dest.writeParcelable(this.validationInfo, flags);
        dest.writeParcelable(offerValidation, flags);
        dest.writeParcelable(adsInfoItem, flags);
        dest.writeTypedList(this.walletDetails);
        dest.writeTypedList(this.netBankingDetails);
        dest.writeTypedList(this.upiDetails);
        dest.writeTypedList(this.emiDetails);
    }

    public PayuResponse() {
    }
}
