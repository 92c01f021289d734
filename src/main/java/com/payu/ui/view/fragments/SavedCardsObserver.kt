/*
 * Applies each value emitted by one of MoreCardsFragment's live data sources to that fragment's
 * views, adapter and view models. The integer kind, fixed at construction, picks the one branch
 * onChanged runs and the type it casts the emitted Any to, so one instance serves one source. Most
 * branches only toggle visibility or set text on nullable fragment views. Others write back into
 * live data on cardsViewModel or viewModel, push a new list into savedCardsAdapter, or show snack
 * bars and the progress dialog through ViewUtils. The fallback branch finishes card height setup
 * once tokens load and then asks cardsViewModel to rebuild the cards.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * Observer for the live data of [MoreCardsFragment]; [kind] selects which source this instance handles.
 */
class SavedCardsObserver(val fragment: MoreCardsFragment, val kind: Int) : Observer<Any> {

    /**
     * Dispatches only on kind; each branch's cast assumes its source emits the matching type, and
     * a different type throws ClassCastException.
     */
    override fun onChanged(o: Any) {
        when (kind) {
            0 -> {
                val hideAddCard = o as Boolean
                // The add-card view is left as it is only when isGlobalVault and isUnlockFlow are
                // both true; if either is false, the emitted flag sets GONE or VISIBLE.
                if (!fragment.isGlobalVault || !fragment.isUnlockFlow) {
                    if (hideAddCard) {
                        fragment.addCardView?.let { it.visibility = View.GONE }
                    } else {
                        fragment.addCardView?.let { it.visibility = View.VISIBLE }
                    }
                }
            }
            1 -> {
                val event = o as Event<Boolean>
                // Any result other than true, including null content, hides the dialog instead of
                // showing it.
                if (event.contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            2 -> ViewUtils.showSnackBar(
                (o as ErrorResponse).errorMessage,
                R.drawable.payu_cards,
                fragment.activity
            )
            3 -> {
                if (o as Boolean) {
                    fragment.contentView?.let {
                        // A false value adds nothing and removes nothing here; the fallback branch
                        // removes fragment.globalLayoutListener once tokens load.
                        it.viewTreeObserver?.addOnGlobalLayoutListener { fragment.addGlobalLayoutListener() }
                    }
                }
            }
            4 -> {
                fragment.titleText?.let {
                    it.text = o as String
                }
            }
            5 -> {
                if (o as Boolean) {
                    fragment.loaderView?.let { it.setVisibility(View.VISIBLE) }
                } else {
                    fragment.loaderView?.let { it.setVisibility(View.GONE) }
                }
            }
            6 -> {
                // Cards are rebuilt only on a false emission, with the same savedCardHeight and
                // initiatedFrom arguments the fallback branch uses.
                if (!(o as Boolean)) {
                    fragment.cardsViewModel?.updateCards(
                        fragment.savedCardHeight,
                        fragment.initiatedFrom
                    )
                }
            }
            7 -> {
                val subTitleString = o as String
                fragment.subtitleText?.text = subTitleString
            }
            8 -> (o as String).let {
                fragment.footerText?.setText(it)
            }
            9 -> {
                val updatedSavedCardList = o as ArrayList<PaymentMode>
                // The list is applied only while the fragment has a context and initiatedFrom
                // equals the literal checked here; otherwise the emission has no effect.
                if (fragment.context != null && fragment.initiatedFrom == "Sodexo") {
                    fragment.savedCardsAdapter?.savedCardsList = updatedSavedCardList
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            10 -> {
                val showOffer = o as Boolean
                if (showOffer) {
                    fragment.offerContainer?.let {
                        it.visibility = View.VISIBLE
                    }
                    // Distinct offer keys are counted through a HashSet, so map entries that share
                    // one offerKey count once and entries with a null offerKey are skipped.
                    val set = HashSet<String>()
                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offer ->
                        offer.offerKey?.let { set.add(it) }
                    }

                    when {
                        // Example: three distinct keys give the applied text formatted with "3",
                        // and the description is hidden because no single offer's description
                        // fits.
                        set.size > 1 -> {
                            fragment.offerAppliedText?.let {
                                it.text = fragment.requireContext()
                                    .getString(R.string.payu_offer_applied_text, set.size.toString())
                            }
                            fragment.offerDescription?.visibility = View.GONE
                        }
                        set.size == 1 -> {
                            // The title and description come from the first map key; if several
                            // entries share one offerKey, only the first entry's texts appear.
                            val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.firstOrNull()
                            fragment.offerAppliedText?.let {
                                it.text = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.title
                            }
                            fragment.offerDescription?.visibility = View.VISIBLE
                            fragment.offerDescription?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                        }
                        else -> {
                            // With no keys at all, the container is hidden again even though
                            // showOffer was true.
                            fragment.offerContainer?.visibility = View.GONE
                        }
                    }
                    // The SKU view follows isSkuOffer, whatever the number of keys.
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        fragment.skuOfferView?.visibility = View.VISIBLE
                    }
                    else {
                        fragment.skuOfferView?.visibility = View.GONE
                    }
                } else {
                    fragment.offerContainer?.let {
                        it.visibility = View.GONE
                    }
                }
            }
            11 -> {
                val showOfferGroup = o as Boolean
                if (showOfferGroup) {
                    fragment.offerGroup?.let {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    fragment.offerGroup?.let {
                        it.visibility = View.GONE
                    }
                }
            }
            12 -> {
                val event = o as Event<Boolean>
                // A null or already-handled event passes false to showChangeOfferView.
                fragment.viewModel?.showChangeOfferView(event.contentIfNotHandled ?: false)
            }
            13 -> {
                val pair = o as Pair<*, *>
                // The snack bar appears only when the pair's first element, an Event, yields true
                // and a user-selected offer exists; the pair's second element is never read, and
                // selectedOfferInfo's failure reason takes priority over the default string.
                if ((pair.first as Event<*>).contentIfNotHandled == true && InternalConfig.userSelectedOfferInfo != null) {
                    ViewUtils.showSnackBar(
                        InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext()
                            .getString(R.string.payu_offer_not_applicable_on_this),
                        R.drawable.verification,
                        fragment.requireActivity(),
                        R.color.payu_color_FCE9E9
                    )
                }
            }

            14 -> {
                val showColorText = o as Boolean
                if (showColorText) {
                    fragment.colorText?.visibility = View.VISIBLE
                    // The configured primary colour is null when apiLayer or config is absent, and
                    // the colour resource is passed alongside it.
                    ViewUtils.updateTextColor(fragment.requireContext(), fragment.colorText,
                        SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary
                    )
                } else {
                    fragment.colorText?.let {
                        it.visibility = View.GONE
                    }
                }
            }

            15 -> {
                val shouldHide = o as Boolean
                // Title and colour text follow one flag, so this branch can override the colour
                // text visibility that kind 14 set.
                fragment.titleText?.visibility = if (shouldHide) View.GONE else View.VISIBLE
                fragment.colorText?.visibility = if (shouldHide) View.GONE else View.VISIBLE
            }

            16 -> {
                val isEditMode = o as Boolean
                if (isEditMode) {
                    // Edit mode shows allCards with delete icons, and leaving it restores
                    // visibleCards; both lists are read from cardsViewModel at the moment of the
                    // emission.
                    fragment.savedCardsAdapter?.savedCardsList = fragment.cardsViewModel?.allCards
                    fragment.savedCardsAdapter?.showDeleteIcon = true
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                } else {
                    fragment.savedCardsAdapter?.savedCardsList = fragment.cardsViewModel?.visibleCards
                    fragment.savedCardsAdapter?.showDeleteIcon = false
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            17 -> {
                val updatedEMICardList = o as ArrayList<PaymentMode>
                if (fragment.viewModel != null) {
                    // Returns from onChanged without touching the adapter when the fragment has no
                    // context; a null viewModel also skips the update.
                    if (fragment.context == null) return
                    fragment.savedCardsAdapter?.savedCardsList = updatedEMICardList
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            18 -> {
                val isAddCardErrorVisible = o as Boolean
                // In the global vault case saved cards are hidden whatever the emitted flag is,
                // and no fragment is loaded.
                if (fragment.isGlobalVault) {
                    fragment.viewModel?.hideSavedCards?.value = true
                    fragment.viewModel?.hideSavedCards?.value = true
                } else if (isAddCardErrorVisible) {
                    fragment.viewModel?.hideSavedCards?.value = true
                    val initiatedFrom = fragment.initiatedFrom
                    // A visible add-card error loads a new AddCardFragment that carries
                    // initiatedFrom under "initiated_from", is kept off the back stack and is
                    // tagged "ReplacedFragment"; a false flag does nothing.
                    fragment.viewModel?.loadFragment?.value = FragmentModel().apply {
                        this.fragment = AddCardFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("initiated_from", initiatedFrom)
                            }
                        }
                        this.isAddToBackStack = false
                        this.tag = "ReplacedFragment"
                    }
                }
            }
            19 -> {
                val footerTitle = o as String?
                if (!footerTitle.isNullOrEmpty() && !fragment.isUnlockFlow) {
                    fragment.footerTitleContainer?.visibility = View.VISIBLE
                    fragment.footerTitle?.text = footerTitle
                }
            }
            20 -> {
                if (o as Boolean) {
                    // The bottom sheet is dismissed only on true; a null sheet is skipped.
                    fragment.multiSavedCardBottomSheet?.dismiss()
                }
            }
            21 -> {
                // This branch takes a plain Boolean rather than an Event, unlike kind 1, so every
                // emission acts, repeats included.
                val showProgress = o as Boolean
                if (showProgress) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            else -> {
                // Every kind outside 0 to 21 lands here and is read as a token-loaded flag; false
                // does nothing.
                val isTokenLoaded = o as Boolean
                if (isTokenLoaded) {
                    // The height is copied first because both ViewUtils height calls and the final
                    // updateCards read fragment.savedCardHeight.
                    fragment.savedCardHeight = fragment.cardsViewModel?.cardHeight
                    // If either flag is set, the height without the add-card view is used;
                    // otherwise the height with it.
                    if (fragment.isGlobalVault || fragment.isUnlockFlow)
                    {
                        ViewUtils.setSavedCardHeight(
                            fragment.savedCardHeight
                        )
                    }
                    else {
                        ViewUtils.setSavedCardHeightWithAddCard(
                            fragment.savedCardHeight
                        )
                    }
                    // The layout listener is removed once the height is known, so later layout
                    // passes no longer call into the fragment through it.
                    fragment.contentView?.let {
                        it.viewTreeObserver?.removeOnGlobalLayoutListener(
                            fragment.globalLayoutListener
                        )
                    }
                    fragment.cardsViewModel?.let { cardsViewModel ->
                        if (fragment.isGlobalVault) {
                            cardsViewModel.savedCardsTitle.value =
                                cardsViewModel.context.getString(R.string.payu_saved_option)
                        } else {
                            cardsViewModel.savedCardsTitle.value =
                                cardsViewModel.context.getString(R.string.payu_saved_card)
                        }
                        // Any initiatedFrom other than the checked literal is treated as a card
                        // payment when the custom note details are chosen.
                        val paymentType =
                            if (fragment.initiatedFrom != "Sodexo") PaymentType.CARD else PaymentType.SODEXO
                        cardsViewModel.customNoteDetails.value = Utils.getCustomeNoteDetails(
                            paymentType,
                            SdkUiInitializer.apiLayer?.config?.customNoteDetails
                        )
                    }
                    // Runs last, so the title, the note details and the height are already set
                    // when the cards are rebuilt.
                    fragment.cardsViewModel?.updateCards(
                        fragment.savedCardHeight,
                        fragment.initiatedFrom
                    )
                }
            }
        }
    }
}
