/*
 * Rebuilds the package's model objects from an Android Parcel, one creator instance per model
 * type, with the kind number set at construction choosing the branch. createFromParcel reads each
 * field in a fixed sequence and assigns it straight into a fresh object, while newArray returns a
 * typed array for the same kind, so both switches must map each number to the same class. Nested
 * models are read through their own CREATOR or through readParcelable, so one call may pass
 * through several other creators. A Parcel carries no field names, so every branch depends on the
 * writing side having written the same values in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.QuickPay.QuickPayLink;
import com.payu.india.Model.QuickPay.QuickPayOption;
import com.payu.india.Model.adsinformation.AdsInfoItem;
import com.payu.india.Model.validateOffer.OfferItem;
import com.payu.india.Model.validateOffer.OfferResult;
import com.payu.paymentparamhelper.GeoPoint;
import com.payu.paymentparamhelper.ParamEntry;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;

/**
 * A single Creator class serves every kind rather than one class per model; kinds 0 to 28 each
 * have their own branch, and any other value, negative ones included, falls to the ParamEntry
 * default in both methods.
 */
public final class ModelCreator implements Parcelable.Creator {
    // Selects which model type this creator builds.
    public final int kind;

    /**
     * The kind is fixed for the life of the creator, so an instance always builds the same type;
     * ItemLists, for example, passes 0.
     */
    public ModelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new object of the kind's type filled from the parcel's current position, leaving
     * the position just past the last value read; a read order that differs from the write order
     * shifts every later field and can misread list counts or nested objects.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        switch (i) {
            // Reads items before extras, the same order ItemLists.writeToParcel uses with
            // writeTypedList.
            case 0:
                ItemLists itemLists = new ItemLists();
                // One NameValue creator serves both lists.
                Parcelable.Creator<NameValue> nameValueCreator = NameValue.CREATOR;
                // createTypedArrayList reads a count first, and a list written as null is stored
                // as a count of -1 and comes back null; so with items holding two entries and
                // extras null, items becomes a two-element list and extras stays null.
                itemLists.items = parcel.createTypedArrayList(nameValueCreator);
                itemLists.extras = parcel.createTypedArrayList(nameValueCreator);
                return itemLists;
            // Three strings, then a flag byte.
            case 1:
                SavedCardInfo savedCardInfo = new SavedCardInfo();
                savedCardInfo.firstValue = parcel.readString();
                savedCardInfo.secondValue = parcel.readString();
                savedCardInfo.thirdValue = parcel.readString();
                // A boolean travels as one byte, so 0 reads as false and any other value, such as
                // 1, reads as true.
                savedCardInfo.flag = parcel.readByte() != 0;
                return savedCardInfo;
            case 2:
                // TransactionDetails reads its own fields in its constructor, so this branch
                // consumes whatever that constructor reads.
                return new TransactionDetails(parcel);
            case 3:
                // Ten strings, a flag byte, a Product list, a three-state byte and a final string,
                // in that order.
                PaymentDetails paymentDetails = new PaymentDetails();
                paymentDetails.firstValue = parcel.readString();
                paymentDetails.secondValue = parcel.readString();
                paymentDetails.thirdValue = parcel.readString();
                paymentDetails.fourthValue = parcel.readString();
                paymentDetails.fifthValue = parcel.readString();
                paymentDetails.sixthValue = parcel.readString();
                paymentDetails.seventhValue = parcel.readString();
                paymentDetails.eighthValue = parcel.readString();
                paymentDetails.ninthValue = parcel.readString();
                paymentDetails.tenthValue = parcel.readString();
                paymentDetails.flag = parcel.readByte() != 0;
                // The Product list sits between the flag byte and the optional flag byte; moving
                // it would make those byte reads land inside the list data.
                paymentDetails.products = parcel.createTypedArrayList(Product.CREATOR);
                // 0 means no value, 1 means true, anything else false
                byte optionalFlagByte = parcel.readByte();
                // The boxed Boolean lets the field hold null apart from false; code reading it
                // must allow for null, since unboxing a null Boolean throws NullPointerException.
                paymentDetails.optionalFlag = optionalFlagByte == 0 ? null : Boolean.valueOf(optionalFlagByte == 1);
                paymentDetails.eleventhValue = parcel.readString();
                return paymentDetails;
            case 4:
                // secondValue is read before firstValue, so the stream order here does not follow
                // the field names and has to stay as written.
                CardOption2 cardOption2 = new CardOption2();
                cardOption2.secondValue = parcel.readString();
                cardOption2.firstValue = parcel.readString();
                cardOption2.thirdValue = parcel.readString();
                cardOption2.fourthValue = parcel.readString();
                cardOption2.fifthValue = parcel.readString();
                cardOption2.firstFlag = parcel.readByte() != 0;
                // A typed Product list, then a plain String list read by createStringArrayList,
                // then the second flag byte as the last value.
                cardOption2.products = parcel.createTypedArrayList(Product.CREATOR);
                cardOption2.valueList = parcel.createStringArrayList();
                cardOption2.secondFlag = parcel.readByte() != 0;
                return cardOption2;
            case 5:
                // Three strings; this is the element type of both ItemLists lists.
                NameValue nameValue = new NameValue();
                nameValue.firstValue = parcel.readString();
                nameValue.secondValue = parcel.readString();
                nameValue.thirdValue = parcel.readString();
                return nameValue;
            case 6:
                // Two strings, then a 64-bit long read with readLong.
                BaseResponse baseResponse = new BaseResponse();
                baseResponse.firstValue = parcel.readString();
                baseResponse.secondValue = parcel.readString();
                baseResponse.longValue = parcel.readLong();
                return baseResponse;
            case 7:
                // One string, then two ints, firstInt before secondInt.
                UrlParams urlParams = new UrlParams();
                urlParams.secondInt = -1;
                urlParams.firstValue = parcel.readString();
                urlParams.firstInt = parcel.readInt();
                urlParams.secondInt = parcel.readInt();
                return urlParams;
            case 8:
                // Eight strings in a row and nothing else.
                AddressInfo addressInfo = new AddressInfo();
                addressInfo.firstValue = parcel.readString();
                addressInfo.secondValue = parcel.readString();
                addressInfo.thirdValue = parcel.readString();
                addressInfo.fourthValue = parcel.readString();
                addressInfo.fifthValue = parcel.readString();
                addressInfo.sixthValue = parcel.readString();
                addressInfo.seventhValue = parcel.readString();
                addressInfo.eighthValue = parcel.readString();
                return addressInfo;
            case 9:
                // Nine strings, a String list, then six more strings; the list sits between
                // ninthValue and tenthValue.
                Product product = new Product();
                product.firstValue = parcel.readString();
                product.secondValue = parcel.readString();
                product.thirdValue = parcel.readString();
                product.fourthValue = parcel.readString();
                product.fifthValue = parcel.readString();
                product.sixthValue = parcel.readString();
                product.seventhValue = parcel.readString();
                product.eighthValue = parcel.readString();
                product.ninthValue = parcel.readString();
                product.valueList = parcel.createStringArrayList();
                product.tenthValue = parcel.readString();
                product.eleventhValue = parcel.readString();
                product.twelfthValue = parcel.readString();
                product.thirteenthValue = parcel.readString();
                product.fourteenthValue = parcel.readString();
                product.fifteenthValue = parcel.readString();
                return product;
            case 10:
                // The OptionWrapper list is read first, then the Product list.
                ListPair listPair = new ListPair();
                listPair.optionWrappers = parcel.createTypedArrayList(OptionWrapper.CREATOR);
                listPair.products = parcel.createTypedArrayList(Product.CREATOR);
                return listPair;
            // The largest branch: typed lists, nested Parcelables, a HashMap and String lists
            // interleaved in one fixed order that does not follow the field names.
            case 11:
                PayuResponse payuResponse = new PayuResponse();
                payuResponse.optionItems = parcel.createTypedArrayList(OptionItem.CREATOR);
                // Creators are held in locals and reused across the consecutive list reads.
                Parcelable.Creator<PaymentEntry> paymentEntryCreator = PaymentEntry.CREATOR;
                payuResponse.firstPaymentEntries = parcel.createTypedArrayList(paymentEntryCreator);
                payuResponse.thirdPaymentEntries = parcel.createTypedArrayList(paymentEntryCreator);
                payuResponse.fourthPaymentEntries = parcel.createTypedArrayList(paymentEntryCreator);
                payuResponse.fifthPaymentEntries = parcel.createTypedArrayList(paymentEntryCreator);
                // secondPaymentEntries is read after fifthPaymentEntries, so a new field must be
                // added at the same point on both the read and the write side rather than by name
                // order.
                payuResponse.secondPaymentEntries = parcel.createTypedArrayList(paymentEntryCreator);
                Parcelable.Creator<CardOption2> cardOptionCreator = CardOption2.CREATOR;
                payuResponse.firstCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.secondCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.thirdCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.fourthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.fifthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.sixthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.seventhCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.eighthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                // twelfthCardOptions comes right after the eighth, while the ninth, tenth,
                // eleventh and thirteenth card option lists are read much later in the stream.
                payuResponse.twelfthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                // readParcelable, unlike the typed list reads, expects the class name that
                // writeParcelable stores and uses the given loader to find that class; a null
                // written there comes back as null.
                payuResponse.responseInfo = (ResponseInfo) parcel.readParcelable(ResponseInfo.class.getClassLoader());
                payuResponse.statusInfo = (StatusInfo) parcel.readParcelable(StatusInfo.class.getClassLoader());
                payuResponse.requestInfo = (RequestInfo) parcel.readParcelable(RequestInfo.class.getClassLoader());
                payuResponse.configInfo = (ConfigInfo) parcel.readParcelable(ConfigInfo.class.getClassLoader());
                payuResponse.paymentInfo = (PaymentInfo) parcel.readParcelable(PaymentInfo.class.getClassLoader());
                payuResponse.product = (Product) parcel.readParcelable(Product.class.getClassLoader());
                payuResponse.extendedDetailsList = parcel.createTypedArrayList(ExtendedDetails.CREATOR);
                payuResponse.products = parcel.createTypedArrayList(Product.CREATOR);
                payuResponse.listPair = (ListPair) parcel.readParcelable(ListPair.class.getClassLoader());
                // readHashMap returns a raw HashMap; the AddressInfo loader is used to resolve any
                // Parcelable values stored in it.
                payuResponse.addressInfoMap = parcel.readHashMap(AddressInfo.class.getClassLoader());
                payuResponse.bankEntries = parcel.createTypedArrayList(BankEntry.CREATOR);
                payuResponse.ninthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.eleventhCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                // String lists use createStringArrayList, which needs no creator.
                payuResponse.firstValueList = parcel.createStringArrayList();
                payuResponse.tenthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                payuResponse.billingInfo = (BillingInfo) parcel.readParcelable(BillingInfo.class.getClassLoader());
                payuResponse.cardHolder = (CardHolder) parcel.readParcelable(CardHolder.class.getClassLoader());
                payuResponse.eligibilityInfo = (EligibilityInfo) parcel.readParcelable(EligibilityInfo.class.getClassLoader());
                payuResponse.secondValueList = parcel.createStringArrayList();
                payuResponse.thirdValueList = parcel.createStringArrayList();
                payuResponse.extraInfo = (ExtraInfo) parcel.readParcelable(ExtraInfo.class.getClassLoader());
                payuResponse.offerResult = (OfferResult) parcel.readParcelable(OfferResult.class.getClassLoader());
                payuResponse.adsInfoItem = (AdsInfoItem) parcel.readParcelable(AdsInfoItem.class.getClassLoader());
                payuResponse.offerInfos = parcel.createTypedArrayList(OfferInfo.CREATOR);
                payuResponse.quickPayLinks = parcel.createTypedArrayList(QuickPayLink.CREATOR);
                payuResponse.quickPayOptions = parcel.createTypedArrayList(QuickPayOption.CREATOR);
                // thirteenthCardOptions is the last value read, after the two QuickPay lists.
                payuResponse.thirteenthCardOptions = parcel.createTypedArrayList(cardOptionCreator);
                return payuResponse;
            case 12:
                // A nested OptionItem read through readParcelable, then a Product list.
                OptionWrapper optionWrapper = new OptionWrapper();
                optionWrapper.optionItem = (OptionItem) parcel.readParcelable(OptionItem.class.getClassLoader());
                optionWrapper.products = parcel.createTypedArrayList(Product.CREATOR);
                return optionWrapper;
            case 13:
                // Five strings, three flag bytes, then a sixth string.
                QuickPayLink quickPayLink = new QuickPayLink();
                quickPayLink.firstValue = parcel.readString();
                quickPayLink.secondValue = parcel.readString();
                quickPayLink.thirdValue = parcel.readString();
                quickPayLink.fourthValue = parcel.readString();
                quickPayLink.fifthValue = parcel.readString();
                quickPayLink.firstFlag = parcel.readByte() != 0;
                quickPayLink.secondFlag = parcel.readByte() != 0;
                quickPayLink.thirdFlag = parcel.readByte() != 0;
                quickPayLink.sixthValue = parcel.readString();
                return quickPayLink;
            case 14:
                // Six strings, a flag byte, then three more strings.
                QuickPayOption quickPayOption = new QuickPayOption();
                quickPayOption.firstValue = parcel.readString();
                quickPayOption.secondValue = parcel.readString();
                quickPayOption.thirdValue = parcel.readString();
                quickPayOption.fourthValue = parcel.readString();
                quickPayOption.fifthValue = parcel.readString();
                quickPayOption.sixthValue = parcel.readString();
                quickPayOption.flag = parcel.readByte() != 0;
                quickPayOption.seventhValue = parcel.readString();
                quickPayOption.eighthValue = parcel.readString();
                quickPayOption.ninthValue = parcel.readString();
                return quickPayOption;
            case 15:
                // A ParamEntry and a GeoPoint from the paymentparamhelper package, each read with
                // its own loader, with a BundleEntry list between them.
                PaymentBundle paymentBundle = new PaymentBundle();
                paymentBundle.paramEntry = (ParamEntry) parcel.readParcelable(ParamEntry.class.getClassLoader());
                paymentBundle.bundleEntries = parcel.createTypedArrayList(BundleEntry.CREATOR);
                paymentBundle.geoPoint = (GeoPoint) parcel.readParcelable(GeoPoint.class.getClassLoader());
                return paymentBundle;
            case 16:
                // Four strings.
                CardHolder cardHolder = new CardHolder();
                cardHolder.firstValue = parcel.readString();
                cardHolder.secondValue = parcel.readString();
                cardHolder.thirdValue = parcel.readString();
                cardHolder.fourthValue = parcel.readString();
                return cardHolder;
            case 17:
                // Thirteen strings, an int, a fourteenth string, then a nested SavedCardInfo that
                // comes back null if null was written.
                OptionItem optionItem = new OptionItem();
                optionItem.firstValue = parcel.readString();
                optionItem.secondValue = parcel.readString();
                optionItem.thirdValue = parcel.readString();
                optionItem.fourthValue = parcel.readString();
                optionItem.fifthValue = parcel.readString();
                optionItem.sixthValue = parcel.readString();
                optionItem.seventhValue = parcel.readString();
                optionItem.eighthValue = parcel.readString();
                optionItem.ninthValue = parcel.readString();
                optionItem.tenthValue = parcel.readString();
                optionItem.eleventhValue = parcel.readString();
                optionItem.twelfthValue = parcel.readString();
                optionItem.thirteenthValue = parcel.readString();
                // The int sits between the thirteenth and fourteenth strings, so it cannot be
                // moved to the end without moving it on the write side too.
                optionItem.intValue = parcel.readInt();
                optionItem.fourteenthValue = parcel.readString();
                optionItem.savedCardInfo = (SavedCardInfo) parcel.readParcelable(SavedCardInfo.class.getClassLoader());
                return optionItem;
            case 18:
                // Twelve strings and no other types.
                PaymentInfo paymentInfo = new PaymentInfo();
                paymentInfo.firstValue = parcel.readString();
                paymentInfo.secondValue = parcel.readString();
                paymentInfo.thirdValue = parcel.readString();
                paymentInfo.fourthValue = parcel.readString();
                paymentInfo.fifthValue = parcel.readString();
                paymentInfo.sixthValue = parcel.readString();
                paymentInfo.seventhValue = parcel.readString();
                paymentInfo.eighthValue = parcel.readString();
                paymentInfo.ninthValue = parcel.readString();
                paymentInfo.tenthValue = parcel.readString();
                paymentInfo.eleventhValue = parcel.readString();
                paymentInfo.twelfthValue = parcel.readString();
                return paymentInfo;
            case 19:
                // Eight strings followed by two nested Parcelables, AddressDetail before
                // SavedCardInfo.
                BillingInfo billingInfo = new BillingInfo();
                billingInfo.firstValue = parcel.readString();
                billingInfo.secondValue = parcel.readString();
                billingInfo.thirdValue = parcel.readString();
                billingInfo.fourthValue = parcel.readString();
                billingInfo.fifthValue = parcel.readString();
                billingInfo.sixthValue = parcel.readString();
                billingInfo.seventhValue = parcel.readString();
                billingInfo.eighthValue = parcel.readString();
                billingInfo.addressDetail = (AddressDetail) parcel.readParcelable(AddressDetail.class.getClassLoader());
                billingInfo.savedCardInfo = (SavedCardInfo) parcel.readParcelable(SavedCardInfo.class.getClassLoader());
                return billingInfo;
            case 20:
                // Forty-eight strings in one unbroken run; any change in count or position on
                // either side shifts every later string by one slot.
                ExtendedDetails extendedDetails = new ExtendedDetails();
                extendedDetails.firstValue = parcel.readString();
                extendedDetails.secondValue = parcel.readString();
                extendedDetails.thirdValue = parcel.readString();
                extendedDetails.fourthValue = parcel.readString();
                extendedDetails.fifthValue = parcel.readString();
                extendedDetails.sixthValue = parcel.readString();
                extendedDetails.seventhValue = parcel.readString();
                extendedDetails.eighthValue = parcel.readString();
                extendedDetails.ninthValue = parcel.readString();
                extendedDetails.tenthValue = parcel.readString();
                extendedDetails.eleventhValue = parcel.readString();
                extendedDetails.twelfthValue = parcel.readString();
                extendedDetails.thirteenthValue = parcel.readString();
                extendedDetails.fourteenthValue = parcel.readString();
                extendedDetails.fifteenthValue = parcel.readString();
                extendedDetails.sixteenthValue = parcel.readString();
                extendedDetails.seventeenthValue = parcel.readString();
                extendedDetails.eighteenthValue = parcel.readString();
                extendedDetails.nineteenthValue = parcel.readString();
                extendedDetails.twentiethValue = parcel.readString();
                extendedDetails.twentyFirstValue = parcel.readString();
                extendedDetails.twentySecondValue = parcel.readString();
                extendedDetails.twentyThirdValue = parcel.readString();
                extendedDetails.twentyFourthValue = parcel.readString();
                extendedDetails.twentyFifthValue = parcel.readString();
                extendedDetails.twentySixthValue = parcel.readString();
                extendedDetails.twentySeventhValue = parcel.readString();
                extendedDetails.twentyEighthValue = parcel.readString();
                extendedDetails.twentyNinthValue = parcel.readString();
                extendedDetails.thirtiethValue = parcel.readString();
                extendedDetails.thirtyFirstValue = parcel.readString();
                extendedDetails.thirtySecondValue = parcel.readString();
                extendedDetails.thirtyThirdValue = parcel.readString();
                extendedDetails.thirtyFourthValue = parcel.readString();
                extendedDetails.thirtyFifthValue = parcel.readString();
                extendedDetails.thirtySixthValue = parcel.readString();
                extendedDetails.thirtySeventhValue = parcel.readString();
                extendedDetails.thirtyEighthValue = parcel.readString();
                extendedDetails.thirtyNinthValue = parcel.readString();
                extendedDetails.fortiethValue = parcel.readString();
                extendedDetails.fortyFirstValue = parcel.readString();
                extendedDetails.fortySecondValue = parcel.readString();
                extendedDetails.fortyThirdValue = parcel.readString();
                extendedDetails.fortyFourthValue = parcel.readString();
                extendedDetails.fortyFifthValue = parcel.readString();
                extendedDetails.fortySixthValue = parcel.readString();
                extendedDetails.fortySeventhValue = parcel.readString();
                extendedDetails.fortyEighthValue = parcel.readString();
                return extendedDetails;
            case 21:
                // Five strings, a flag byte, then a Product list.
                PaymentResponse paymentResponse = new PaymentResponse();
                paymentResponse.firstValue = parcel.readString();
                paymentResponse.secondValue = parcel.readString();
                paymentResponse.thirdValue = parcel.readString();
                paymentResponse.fourthValue = parcel.readString();
                paymentResponse.fifthValue = parcel.readString();
                paymentResponse.flag = parcel.readByte() != 0;
                paymentResponse.products = parcel.createTypedArrayList(Product.CREATOR);
                return paymentResponse;
            case 22:
                // Four strings.
                BillingAddress billingAddress = new BillingAddress();
                billingAddress.firstValue = parcel.readString();
                billingAddress.secondValue = parcel.readString();
                billingAddress.thirdValue = parcel.readString();
                billingAddress.fourthValue = parcel.readString();
                return billingAddress;
            case 23:
                // The parcel is passed to the constructor before the reads below, so whatever the
                // constructor consumes must come before firstValue in the stream.
                TransactionSummary transactionSummary = new TransactionSummary(parcel);
                transactionSummary.firstValue = parcel.readString();
                transactionSummary.secondValue = parcel.readString();
                transactionSummary.thirdValue = parcel.readString();
                // An eight-byte double sits between the third and fourth strings.
                transactionSummary.doubleValue = parcel.readDouble();
                transactionSummary.fourthValue = parcel.readString();
                transactionSummary.firstFlag = parcel.readByte() != 0;
                transactionSummary.secondFlag = parcel.readByte() != 0;
                transactionSummary.fifthValue = parcel.readString();
                transactionSummary.sixthValue = parcel.readString();
                // The third flag byte comes after the fifth and sixth strings, not next to the
                // first two flags.
                transactionSummary.thirdFlag = parcel.readByte() != 0;
                // ChargeInfo is read last, after the third flag byte.
                transactionSummary.chargeInfo = (ChargeInfo) parcel.readParcelable(ChargeInfo.class.getClassLoader());
                return transactionSummary;
            case 24:
                // Three strings.
                AdsInfoItem adsInfoItem = new AdsInfoItem();
                adsInfoItem.firstValue = parcel.readString();
                adsInfoItem.secondValue = parcel.readString();
                adsInfoItem.thirdValue = parcel.readString();
                return adsInfoItem;
            case 25:
                OfferItem offerItem = new OfferItem();
                // A TransactionSummary list, a flag byte, then a nested ParamEntry and GeoPoint.
                offerItem.transactionSummaries = parcel.createTypedArrayList(TransactionSummary.CREATOR);
                offerItem.flag = parcel.readByte() != 0;
                offerItem.paramEntry = (ParamEntry) parcel.readParcelable(ParamEntry.class.getClassLoader());
                // Read so the parcel position moves past the stored GeoPoint; the value itself is not kept.
                GeoPoint geoPoint = (GeoPoint) parcel.readParcelable(GeoPoint.class.getClassLoader());
                return offerItem;
            case 26:
                OfferResult offerResult = new OfferResult();
                // An int comes first, then a TransactionSummary list, three doubles, an OfferItem
                // list, one string and two flag bytes.
                offerResult.intValue = parcel.readInt();
                offerResult.transactionSummaries = parcel.createTypedArrayList(TransactionSummary.CREATOR);
                offerResult.firstDouble = parcel.readDouble();
                offerResult.secondDouble = parcel.readDouble();
                offerResult.thirdDouble = parcel.readDouble();
                offerResult.offerItems = parcel.createTypedArrayList(OfferItem.CREATOR);
                offerResult.value = parcel.readString();
                offerResult.firstFlag = parcel.readByte() != 0;
                offerResult.secondFlag = parcel.readByte() != 0;
                return offerResult;
            case 27:
                // PaymentParams and PostData read themselves in their own constructors.
                return new PaymentParams(parcel);
            case 28:
                return new PostData(parcel);
            default:
                // Any kind not listed above, including negatives and values past 28, builds a
                // ParamEntry: two strings, an int, a flag byte and a final string.
                ParamEntry paramEntry = new ParamEntry();
                paramEntry.firstValue = parcel.readString();
                paramEntry.secondValue = parcel.readString();
                paramEntry.intValue = parcel.readInt();
                paramEntry.flag = parcel.readByte() != 0;
                paramEntry.thirdValue = parcel.readString();
                return paramEntry;
        }
    }

    /**
     * Returns an array of the kind's type and the given length, with every slot null, matching
     * createFromParcel case by case; size 0 yields an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ItemLists[size];
            case 1:
                return new SavedCardInfo[size];
            case 2:
                return new TransactionDetails[size];
            case 3:
                return new PaymentDetails[size];
            case 4:
                return new CardOption2[size];
            case 5:
                return new NameValue[size];
            case 6:
                return new BaseResponse[size];
            case 7:
                return new UrlParams[size];
            case 8:
                return new AddressInfo[size];
            case 9:
                return new Product[size];
            case 10:
                return new ListPair[size];
            case 11:
                return new PayuResponse[size];
            case 12:
                return new OptionWrapper[size];
            case 13:
                return new QuickPayLink[size];
            case 14:
                return new QuickPayOption[size];
            case 15:
                return new PaymentBundle[size];
            case 16:
                return new CardHolder[size];
            case 17:
                return new OptionItem[size];
            case 18:
                return new PaymentInfo[size];
            case 19:
                return new BillingInfo[size];
            case 20:
                return new ExtendedDetails[size];
            case 21:
                return new PaymentResponse[size];
            case 22:
                return new BillingAddress[size];
            case 23:
                return new TransactionSummary[size];
            case 24:
                return new AdsInfoItem[size];
            case 25:
                return new OfferItem[size];
            case 26:
                return new OfferResult[size];
            case 27:
                return new PaymentParams[size];
            case 28:
                return new PostData[size];
            // Same fallback as createFromParcel, so any kind not listed gives a ParamEntry array.
            default:
                return new ParamEntry[size];
        }
    }
}
