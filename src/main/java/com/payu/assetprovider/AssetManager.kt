/*
 * Turns a payment code or an image URL into a bitmap and delivers it through a BitmapCallback; no
 * method here returns the image as a value. The indexed get overloads match an id against a long
 * table of payment codes and reply at once with a bundled drawable, falling back to a placeholder.
 * The getBitmapFromURL overloads run an ImageFetchTask and take its result. The fuller overload
 * also checks the shared ImageCache and groups callers by URL in CallbackRegistry, so one load
 * serves every caller registered for that URL. Both registries are reached statically and so are
 * shared by every AssetManager, while _context is used only to resolve drawable resources.
 */
package com.payu.assetprovider

import androidx.annotation.DrawableRes
import android.content.Context

import androidx.annotation.Keep

import com.google.common.base.j
import com.payu.assetprovider.completionmanager.CallbackRegistry
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.ImageFetchTask
import com.payu.custombrowser.util.CustomBrowserLock
import com.payu.gpay.utils.GPayLock
import com.payu.socketverification.socketclient.client.VolleyErrorHandler

import java.util.ArrayList

/**
 * Holds only the Context used to look up bundled drawables, so separate instances behave alike;
 * all per-request state lives in CallbackRegistry and ImageCache.
 */
class AssetManager(var _context: Context) {

    @Keep
    companion object {
        private var INSTANCE: AssetManager? = null
        /**
         * The lock is the companion's monitor, so concurrent calls run one at a time; the result
         * is INSTANCE when it is non-null, otherwise an AssetManager built from the passed
         * context.
         */
        @Synchronized
        fun getInstance(context: Context): AssetManager = run {
            INSTANCE ?: AssetManager(context)
        }
    }

    /**
     * Index-operator form, callable as manager[url, callback]; the string is only matched against
     * payment codes like any other id, nothing is loaded from it, and a string that matches no
     * branch yields DrawableIds.payu_placeholder.
     */
    operator fun get(url: String, callback: BitmapCallback) {
        get(url, DrawableIds.payu_placeholder, callback)
    }

    /**
     * Resolves a drawable resource for id and reports it to callback before returning, with no
     * network or cache involved. The subject-less when tests its branches from top to bottom and
     * stops at the first whose j.e check passes for id against a
     * VolleyErrorHandler.code(PaymentTypes...) value, so branch order decides the result if one id
     * could pass two branches. If no branch passes, placeHolder keeps placeholderResId. Example:
     * an id that passes the check for PaymentTypes.HDFCD selects DrawableIds.payu_hdfc_bank.
     */
    operator fun get(id: String, @DrawableRes placeholderResId: Int, callback: BitmapCallback) {

        // A known payment code picks its bundled logo; anything else keeps the given placeholder
        var placeHolder = placeholderResId
        when {
            // Where a branch lists several codes joined by ||, evaluation short-circuits, so the
            // later VolleyErrorHandler.code calls in that branch are not made once an earlier
            // check passes.
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ALLB)) -> placeHolder = DrawableIds.payu_allahabadbank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ADBB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ANDBENCC))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.ABNBTPV)) -> placeHolder = DrawableIds.payu_andhrabank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ABIRLA)) -> placeHolder = DrawableIds.payu_aditya_birla_payments
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AXISCNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.AXIS)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.AXIB))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.UTIBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.AXNBTPV)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.AXISD)) -> placeHolder = DrawableIds.payu_axisbank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AIRNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.AMON)) -> placeHolder = DrawableIds.payu_airtel
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BBRB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.BOB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.BBCB))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.BARBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.BOBD)) -> placeHolder = DrawableIds.payu_bank_of_baroda
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BBKB)) -> placeHolder = DrawableIds.payu_bankofbahrainkuwait
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BHNB)) -> placeHolder = DrawableIds.payu_the_bharat_co_op_bank_ltd
            // DrawableIds.payu_payzapp is also chosen by a later branch for PaymentTypes.PAYZ and
            // ZIPCASH, so a change to this logo affects both branches.
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BMNN)) -> placeHolder = DrawableIds.payu_payzapp
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BOIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.BKIDENCC)) -> placeHolder = DrawableIds.payu_bank_of_india
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BOMB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.MAHBENCC)) -> placeHolder = DrawableIds.payu_bank_of_maharastra
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CABB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CNRBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CBNBTPV)) -> placeHolder = DrawableIds.payu_canara_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CBIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CBINENCC)) -> placeHolder = DrawableIds.payu_central_bank_of_india
            // DrawableIds.payu_citi is also chosen further down for PaymentTypes.CPMC and
            // CITIENCC; both branches must be kept in step when this mapping changes.
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CITNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CITIRDR)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CITI)) -> placeHolder = DrawableIds.payu_citi
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CORP)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CRPB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CRBP)) -> placeHolder = DrawableIds.payu_corporation_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CSBN)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CSBNBTPV)) -> placeHolder = DrawableIds.payu_catholic_syrianbank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CSMSNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.COSBENCC)) -> placeHolder = DrawableIds.payu_cosmos_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CUBB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CIUBENCC)) -> placeHolder = DrawableIds.payu_city_union_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DBSB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.DBSSENCC)) -> placeHolder = DrawableIds.payu_dbs_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DCBB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.DCBLENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.DCBCORP)) -> placeHolder = DrawableIds.payu_dcb
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DENN)) -> placeHolder = DrawableIds.payu_dena_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DLSB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.DLXBENCC))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.DLSBCORP)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.DLSNBTPV)) -> placeHolder = DrawableIds.payu_dhanlaxmi_bank
            (j.e(id, VolleyErrorHandler.code(PaymentTypes.DSHB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.DEUTENCC))) -> placeHolder = DrawableIds.payu_deutsche_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.FEDB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.FDRLENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.FEDERAL)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.FEDED)) -> placeHolder = DrawableIds.payu_federal_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.HDFB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.HDFCENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.HDFCCONB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.HDFC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.HDFCD))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.HDFNBTPV)) -> placeHolder = DrawableIds.payu_hdfc_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ICIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ICICB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ICICENCC))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.ICICICNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ICICI)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ICICID)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ICINBTPV)) -> placeHolder = DrawableIds.payu_icici_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.IDBB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IBKLENCC))||j.e(id,VolleyErrorHandler.code(PaymentTypes.IDBC)) -> placeHolder = DrawableIds.payu_idbi
            j.e(id, VolleyErrorHandler.code(PaymentTypes.IDFCNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IDFBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IDFNBTPV)) -> placeHolder = DrawableIds.payu_idfc_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.INDB)) -> placeHolder = DrawableIds.payu_indian_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.INGB)) -> placeHolder = DrawableIds.payu_ing_vysya_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.INIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.INDUS)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.INDBENCC)) -> placeHolder = DrawableIds.payu_indus_ind_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.INOB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IOBAENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IOB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IOBNBTPV)) -> placeHolder = DrawableIds.payu_indian_overseas_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.JAKB)) -> placeHolder = DrawableIds.payu_j_k_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.JSBNB)) -> placeHolder = DrawableIds.payu_janata_sahakari_bank_pune
            j.e(id, VolleyErrorHandler.code(PaymentTypes.KRKB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.KARBENCC)) -> placeHolder = DrawableIds.payu_karnataka_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.KRVB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.KVBLENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.KRVBC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.KVBNBTPV)) -> placeHolder = DrawableIds.payu_karur_vysya_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.LAZYPAY)) -> placeHolder = DrawableIds.payu_emi_lazy_pay
            j.e(id, VolleyErrorHandler.code(PaymentTypes.LVBD)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.LVRB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.LVBNBTPV)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.LVCB)) -> placeHolder = DrawableIds.payu_laxmi_vilas_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.OBCB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ORBCENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.OBCNBTPV)) -> placeHolder = DrawableIds.payu_oriental_bank_of_commerce
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PMNB)) -> placeHolder = DrawableIds.payu_punjab_maharashtra_co_operative_bank_limited
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PNBB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PUNBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PNBNBTPV))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.CPNB)) -> placeHolder = DrawableIds.payu_punjab_national_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PSBNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PSIBENCC)) -> placeHolder = DrawableIds.payu_punjab_sind_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.RBL)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.RATNENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.RTN)) -> placeHolder = DrawableIds.payu_rbl
            j.e(id, VolleyErrorHandler.code(PaymentTypes.RYBS)) -> placeHolder = DrawableIds.payu_royal_bank_of_scotland
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SBBJB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBNCORP)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBTB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBI)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBPB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBINBTPV))
                    || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBMB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBINENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SBHB)) -> placeHolder = DrawableIds.payu_state_bank_of_india_corporate
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SCBNB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SDCB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SCB)) ||
                    j.e(id, VolleyErrorHandler.code(PaymentTypes.SCBLENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SCBNBTPV)) -> placeHolder = DrawableIds.payu_standard_chartered_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SOIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SIBLENCC)) -> placeHolder = DrawableIds.payu_south_india_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SRSWT)) -> placeHolder = DrawableIds.payu_saraswat_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SVCB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SVCNB)) -> placeHolder = DrawableIds.payu_shamrao_vithal
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SYDB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SYNBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SYNDB)) -> placeHolder = DrawableIds.payu_syndicate_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.TBON)) -> placeHolder = DrawableIds.payu_the_nainital_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.TMBB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.TMBLENCC)) -> placeHolder = DrawableIds.payu_tamilnad_mercantile_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.UBIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.UBINENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.UBIBC)) -> placeHolder = DrawableIds.payu_union_bankof_india
            j.e(id, VolleyErrorHandler.code(PaymentTypes.UCOB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.UCBAENCC)) -> placeHolder = DrawableIds.payu_uco_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.UNIB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.UTBIENCC)) -> placeHolder = DrawableIds.payu_united_bank_of_india
            j.e(id, VolleyErrorHandler.code(PaymentTypes.VJYB)) -> placeHolder = DrawableIds.payu_vijaya_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.YESB)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.YES)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.YESBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.YESNBTPV)) -> placeHolder = DrawableIds.payu_yes_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.HSBC)) -> placeHolder = DrawableIds.payu_hsbc

            // Wallets
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ONEC)) -> placeHolder = DrawableIds.payu_one_card
            // DrawableIds.payu_au_bank is reached from two branches, this one and the later one
            // for PaymentTypes.AUBLENCC.
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AUSF)) -> placeHolder = DrawableIds.payu_au_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AMZPAY)) -> placeHolder = DrawableIds.payu_amazon
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BKASH)) -> placeHolder = DrawableIds.payu_bkash
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CPMC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.CITIENCC)) -> placeHolder = DrawableIds.payu_citi
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DONE)) -> placeHolder = DrawableIds.payu_done_card
            j.e(id, VolleyErrorHandler.code(PaymentTypes.FREC)) -> placeHolder = DrawableIds.payu_freecharge
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ICASH)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.IDM)) -> placeHolder = DrawableIds.payu_icash
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ITZC)) -> placeHolder = DrawableIds.payu_itzcash
            j.e(id, VolleyErrorHandler.code(PaymentTypes.JIOM)) -> placeHolder = DrawableIds.payu_jio_money
            j.e(id, VolleyErrorHandler.code(PaymentTypes.OLAM)) -> placeHolder = DrawableIds.payu_ola_money
            j.e(id, VolleyErrorHandler.code(PaymentTypes.OXICASH)) -> placeHolder = DrawableIds.payu_oxigen
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PAYCASH)) -> placeHolder = DrawableIds.payu_paycash
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PAYTM)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PYTMENCC)) -> placeHolder = DrawableIds.payu_paytm
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PAYZ)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.ZIPCASH)) -> placeHolder = DrawableIds.payu_payzapp
            j.e(id, VolleyErrorHandler.code(PaymentTypes.PHONEPE)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PPINAPP)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PPINTENT)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.PPSDKLES)) -> placeHolder = DrawableIds.payu_phonepe
            // Besides the code for PaymentTypes.TEZ, the literal id "google_pay" is accepted here,
            // so either string selects the same drawable.
            j.e(id, VolleyErrorHandler.code(PaymentTypes.TEZ)) || j.e(id, "google_pay") -> placeHolder = DrawableIds.payu_google_pay
            j.e(id, VolleyErrorHandler.code(PaymentTypes.YESW)) -> placeHolder = DrawableIds.payu_yespay

            // The literal "162b" is tested first in this branch and leads to the same drawable as
            // the enum-based codes after it.
            j.e(id, "162b") || j.e(id, VolleyErrorHandler.code(PaymentTypes.KOTAK)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.KKBKENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.KOTAKD)) -> placeHolder = DrawableIds.payu_kotak

            //cardtypes
            j.e(id, VolleyErrorHandler.code(PaymentTypes.VISA)) -> placeHolder = DrawableIds.payu_visa
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DISCOVER)) -> placeHolder = DrawableIds.payu_discover
            j.e(id, VolleyErrorHandler.code(PaymentTypes.MAST)) -> placeHolder = DrawableIds.payu_master_card
            j.e(id, VolleyErrorHandler.code(PaymentTypes.MAES)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.SMAE)) -> placeHolder = DrawableIds.payu_maestro
            (j.e(id, VolleyErrorHandler.code(PaymentTypes.JCB))) -> placeHolder = DrawableIds.payu_jcb
            j.e(id, VolleyErrorHandler.code(PaymentTypes.RUPAY)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.RUPAYCC)) -> placeHolder = DrawableIds.payu_rupay
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AMEX)) -> placeHolder = DrawableIds.payu_amex
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DINR)) -> placeHolder = DrawableIds.payu_dinersclub
            (j.e(id, VolleyErrorHandler.code(PaymentTypes.USFBENCC))) -> placeHolder = DrawableIds.payu_ujjivan_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AUBLENCC)) -> placeHolder = DrawableIds.payu_au_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ESFBENCC)) -> placeHolder = DrawableIds.payu_equitas_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.JSFBENCC)) || j.e(id, VolleyErrorHandler.code(PaymentTypes.JANANB)) -> placeHolder = DrawableIds.payu_jana_bank

            //currency denomination
            j.e(id, VolleyErrorHandler.code(PaymentTypes.USD)) -> placeHolder = DrawableIds.payu_usd
            // Each currency code maps to exactly one drawable; adding a currency means a new
            // branch with its own PaymentTypes constant and DrawableIds entry.
            j.e(id, VolleyErrorHandler.code(PaymentTypes.EUR)) -> placeHolder = DrawableIds.payu_eur
            j.e(id, VolleyErrorHandler.code(PaymentTypes.JPY)) -> placeHolder = DrawableIds.payu_jpy
            j.e(id, VolleyErrorHandler.code(PaymentTypes.GBP)) -> placeHolder = DrawableIds.payu_gbp
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CHF)) -> placeHolder = DrawableIds.payu_chf
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SEK)) -> placeHolder = DrawableIds.payu_sek
            j.e(id, VolleyErrorHandler.code(PaymentTypes.DKK)) -> placeHolder = DrawableIds.payu_dkk
            j.e(id, VolleyErrorHandler.code(PaymentTypes.NOK)) -> placeHolder = DrawableIds.payu_nok
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SGD)) -> placeHolder = DrawableIds.payu_sgd
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AUD)) -> placeHolder = DrawableIds.payu_aud
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CAD)) -> placeHolder = DrawableIds.payu_cad
            j.e(id, VolleyErrorHandler.code(PaymentTypes.AED)) -> placeHolder = DrawableIds.payu_aed
            j.e(id, VolleyErrorHandler.code(PaymentTypes.HKD)) -> placeHolder = DrawableIds.payu_hkd
            j.e(id, VolleyErrorHandler.code(PaymentTypes.QAR)) -> placeHolder = DrawableIds.payu_qar
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SAR)) -> placeHolder = DrawableIds.payu_sar
            j.e(id, VolleyErrorHandler.code(PaymentTypes.OMR)) -> placeHolder = DrawableIds.payu_omr
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ZAR)) -> placeHolder = DrawableIds.payu_zar
            j.e(id, VolleyErrorHandler.code(PaymentTypes.MYR)) -> placeHolder = DrawableIds.payu_myr
            j.e(id, VolleyErrorHandler.code(PaymentTypes.KWD)) -> placeHolder = DrawableIds.payu_kwd
            j.e(id, VolleyErrorHandler.code(PaymentTypes.MUR)) -> placeHolder = DrawableIds.payu_mur
            j.e(id, VolleyErrorHandler.code(PaymentTypes.LKR)) -> placeHolder = DrawableIds.payu_lkr
            j.e(id, VolleyErrorHandler.code(PaymentTypes.KES)) -> placeHolder = DrawableIds.payu_kes
            j.e(id, VolleyErrorHandler.code(PaymentTypes.NZD)) -> placeHolder = DrawableIds.payu_nzd
            j.e(id, VolleyErrorHandler.code(PaymentTypes.THB)) -> placeHolder = DrawableIds.payu_thb
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BDT)) -> placeHolder = DrawableIds.payu_bdt
            j.e(id, VolleyErrorHandler.code(PaymentTypes.CNY)) -> placeHolder = DrawableIds.payu_cny
            j.e(id, VolleyErrorHandler.code(PaymentTypes.NPR)) -> placeHolder = DrawableIds.payu_npr
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BHD)) -> placeHolder = DrawableIds.payu_bhd
            j.e(id, VolleyErrorHandler.code(PaymentTypes.INR)) -> placeHolder = DrawableIds.payu_inr


            //EMI
            j.e(id, VolleyErrorHandler.code(PaymentTypes.BAJFIN)) -> placeHolder = DrawableIds.payu_emi_bajaj_finserv


            //rewards
            j.e(id, VolleyErrorHandler.code(PaymentTypes.TWID)) -> placeHolder = DrawableIds.payu_rewards_twid

            j.e(id, VolleyErrorHandler.code(PaymentTypes.BDBLENCC)) -> placeHolder = DrawableIds.payu_bandhan_bank
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SODEXO)) -> placeHolder = DrawableIds.payu_sodexo

            //zestMoney
            j.e(id, VolleyErrorHandler.code(PaymentTypes.ZESTMONEY)) -> placeHolder = DrawableIds.payu_emi_zest_money

            //simpl
            j.e(id, VolleyErrorHandler.code(PaymentTypes.SIMPL)) -> placeHolder = DrawableIds.payu_simpl
        }

        // getDrawable may return null, in which case toBitmap is skipped and bitmap stays null;
        // the callback below is still invoked, with a null image and DrawableType.Bitmap.
        val bitmap = GPayLock.getDrawable(_context, placeHolder)?.let { CustomBrowserLock.toBitmap(it) }
        val imageDetails = ImageDetails(image = bitmap, drawableType = DrawableType.Bitmap)
        // The reply carries id exactly as passed, not the resolved resource, which lets a caller
        // with several pending requests tell the replies apart.
        callback.onBitmapReceived(id, imageDetails)
    }

    /**
     * Treats id as a URL for a new ImageFetchTask and passes whatever get() returns straight to
     * the callback, bypassing ImageCache, CallbackRegistry and any fallback drawable, so repeated
     * calls for one URL each start their own task.
     */
    fun getBitmapFromURL(id: String, callback: BitmapCallback) {
        // The callback runs within this same call, only after get() has returned.
        val imageDetails = ImageFetchTask().execute(id).get()
        callback.onBitmapReceived(id, imageDetails)
    }

    /**
     * Resolves an image for a URL with per-URL request merging and a cache that respects
     * updatedOn. A null or empty id is answered at once. Otherwise the callback joins the URL's
     * list in CallbackRegistry; only the call that created the list loads the image, then notifies
     * every listed callback and removes the list. A cached entry is reused when the request's
     * updatedOn is not newer than the cached one. defaultDrawableId backs a download that yields
     * no image.
     */
    fun getBitmapFromURL(id: String?, updatedOn: Long,@DrawableRes defaultDrawableId:Int, callback: BitmapCallback) {
        val context = _context
        // isNullOrEmpty also smart-casts id to non-null inside this branch, which is what allows
        // it to be passed as imageUrl.
        if (!id.isNullOrEmpty()) {
            // This object is both the working result and, after a successful download, the value
            // stored in ImageCache, carrying this request's updatedOn.
            val imageDetails = ImageDetails(imageUrl = id, defaultDrawableId = defaultDrawableId, updatedOn = updatedOn)
            // The registry maps each URL to the callbacks still waiting for it; an entry exists
            // only from the first request until that request's load finishes.
            val callbacks = CallbackRegistry.callbacks
            // Only the first pending request for a URL loads it; later ones wait for its callbacks
            val shouldDownload = callbacks[imageDetails.imageUrl] == null
            // The current callback is added even when this call does the load, so the notification
            // loop below reaches it together with any waiting ones; if the same callback is added
            // twice before the list is removed, it is called twice.
            callbacks.getOrPut(imageDetails.imageUrl) { ArrayList() }.add(callback)
            if (shouldDownload) {
                val key = imageDetails.imageUrl
                val imageCache = ImageCache.cache
                val existingImageDetails = imageCache.get(key)
                // Reuse rule with numbers: with a cached updatedOn of 100, a request stamped 90 or
                // 100 reuses the cached image, while one stamped 120 downloads again. A URL with
                // no cache entry always downloads.
                if (existingImageDetails != null && imageDetails.updatedOn <= existingImageDetails.updatedOn) {
                    // Only type and image are copied; imageDetails keeps this request's updatedOn
                    // and the cache entry is not rewritten.
                    imageDetails.drawableType = existingImageDetails.drawableType
                    imageDetails.image = existingImageDetails.image
                } else {
                    // This call does not continue until get() yields the task's result, and the
                    // callbacks below are notified only after that.
                    val downloadedImageDetails = ImageFetchTask().execute(key).get()
                    val image = downloadedImageDetails?.image
                    // When the download gives no image, the default drawable is used instead and
                    // nothing is put in the cache, so the next request for this URL downloads
                    // again instead of reusing the fallback.
                    if (image == null && imageDetails.defaultDrawableId != null) {
                        // getDrawable may return null, leaving image null even on this fallback
                        // path.
                        imageDetails.image = GPayLock.getDrawable(context, imageDetails.defaultDrawableId!!)?.let { CustomBrowserLock.toBitmap(it) }
                        imageDetails.drawableType = DrawableType.Bitmap
                    } else {
                        // Reached when the download produced an image, or when no default drawable
                        // id is set.
                        imageDetails.image = image
                        imageDetails.drawableType = downloadedImageDetails?.drawableType
                        // Storing imageDetails records this request's updatedOn with the image;
                        // for example, a load stamped 120 makes later requests stamped 120 or
                        // lower reuse it.
                        imageCache.put(key, imageDetails)
                    }
                }
                // The list is read again after the load, so callbacks added by other calls while
                // this one was loading are notified as well.
                val urlCallbacks = callbacks[imageDetails.imageUrl]
                if (urlCallbacks != null) {
                    for (urlCallBack in urlCallbacks) {
                        // Each callback gets a new ImageDetails holding only drawableType and
                        // image, so it sees no URL or updatedOn inside it; the URL comes as the
                        // first argument instead.
                        urlCallBack.onBitmapReceived(imageDetails.imageUrl, ImageDetails(drawableType = imageDetails.drawableType, image = imageDetails.image))
                    }
                }
                // Removing the list ends the merge window, so the next call for this URL becomes a
                // loader again and goes through the cache check; imageUrl equals key, the same key
                // the list was stored under.
                CallbackRegistry.callbacks.remove(imageDetails.imageUrl)
            }
        }else{
            // A null or empty id skips the registry and the cache; the callback is answered in
            // this call with an empty id string and an ImageDetails built from its defaults.
            callback.onBitmapReceived("",ImageDetails())
        }
    }


}
