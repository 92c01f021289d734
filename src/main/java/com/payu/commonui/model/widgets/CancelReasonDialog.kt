/*
 * Shows a bottom sheet that asks why the user is cancelling. The layout comes from the "layoutId"
 * argument. Every bound view, the reason list, the colours and the listeners live on a
 * CancelReasonViews handler, which is taken from the hosting context when it was not set
 * beforehand. onViewCreated binds the layout's submit button, skip text, radio group and details
 * field onto the handler and adds one radio button per reason. It then attaches listeners built
 * around that same handler. The submit button starts disabled and is tinted from the handler's
 * colours when they match ColorRegex, otherwise from theme resources.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.r2
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lanrano.aiimsgeneric.Appointment.RadioGroupCheckListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.DrawableResources
import com.payu.commonui.ResourceIds
import com.payu.commonui.StyleResources
import com.payu.commonui.ViewIds
import com.payu.commonui.utils.ColorRegex
import com.payu.commonui.view.customViews.CancelClickListener
import com.payu.commonui.view.customViews.CancelReasonViews

class CancelReasonDialog : BottomSheetDialogFragment() {

    /**
     * Set by the caller before showing or, failing that, in onAttach. If it stays null the layout
     * is inflated but nothing is bound or wired.
     */
    var handler: CancelReasonViews? = null
    /**
     * Read in onCreate and used by onCreateView, so the fragment is expected to carry a "layoutId"
     * argument.
     */
    var layoutResId: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A handler assigned before attach takes precedence over the context.
        if (handler == null) {
            if (context is CancelReasonViews) {
                handler = context
            }
        }
    }

    /**
     * Cancelling the sheet calls c on the handler's notifier with an empty string.
     */
    override fun onCancel(di: DialogInterface) {
        handler?.let {
            it.notifier?.c("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            layoutResId = args.getInt("layoutId")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), StyleResources.PayU_BottomSheetDialogTheme).apply {
            // Touching outside does not dismiss the sheet, so leaving it takes submit, skip or the
            // back button.
            setCanceledOnTouchOutside(false)
            behavior.G(false)
        }
        return dialog
    }

    /**
     * Returns the same style passed to BottomSheetDialog in onCreateDialog, so both paths use one
     * theme.
     */
    override fun getTheme() = StyleResources.PayU_BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Binding UI
        handler?.apply {
            // After binding, the handler holds these views and its listeners work on them. The
            // layout named by layoutResId therefore needs all four ids.
            this.submitButton = view.findViewById(ViewIds.btnSubmit)
            this.skipView = view.findViewById(ViewIds.tvSkip)
            this.reasonGroup = view.findViewById(ViewIds.rgUserCancelReasons)
            this.detailsInput = view.findViewById(ViewIds.etCancellationDetails)

            // Dynamically create radio buttons
            reasons?.let { reasonsList ->
                if (reasonsList.isNotEmpty()) {

                    // Each reason becomes a RadioButton whose id is its position plus one, so the
                    // third reason gets id 3 and every id stays positive.
                    reasonsList.forEachIndexed { index, reason ->
                        val radioButton = RadioButton(context)
                        // Set the drawable programmatically
                        radioButton.buttonDrawable = ContextCompat.getDrawable(
                            context,
                            DrawableResources.custom_radio_button
                        )
                        // Set the color of the drawable using ColorStateList
                        val primaryColor =
                            primaryColor?.run { if (this.isNotEmpty()) Color.parseColor(this) else ContextCompat.getColor(context, ResourceIds.one_payu_colorPrimary) }
                                ?: ContextCompat.getColor(context, ResourceIds.one_payu_colorPrimary) // The primary color you want to set
                        // The checked state uses the handler's primaryColor, or the theme primary
                        // colour when that is null or empty. The unchecked state uses the default
                        // colour of the payu_color_7B7B7B list.
                        val defaultColor =
                            ResourceIds.payu_color_7B7B7B // The default color for unchecked state
                        val colorStateList = ContextCompat.getColorStateList(
                            radioButton.context,
                            defaultColor
                        )
                        // ColorStateList picks the first state set that matches, so the checked
                        // entry must come before the empty catch-all set.
                        val colorStates = arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf() // Default state
                        )
                        val colors = colorStateList?.run { intArrayOf(primaryColor, this.defaultColor) }
                        val colorStateListForRadioButton = ColorStateList(colorStates, colors)
                        radioButton.buttonTintList = colorStateListForRadioButton
                        val layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        radioButton.apply {
                            this.text = reason
                            setTextColor(ContextCompat.getColorStateList(context, defaultColor))
                            layoutParams.apply {
                                // Margins and padding here are given in pixels, not dp.
                                setMargins(
                                    0,
                                    28,
                                    0,
                                    28
                                )
                            }
                            setPadding(15, 0, 0, 0)
                            id = index + 1
                            this.layoutParams = layoutParams
                            // Turning off single-line lets long reason texts wrap onto more lines.
                            this.isSingleLine = false
                        }
                        this.reasonGroup.addView(radioButton)
                    }
                    // The group listener is attached only when there is at least one reason. With
                    // a null or empty list the group gets no buttons and no listener.
                    this.reasonGroup.setOnCheckedChangeListener(RadioGroupCheckListener(this, 2))
                }
            }

            // UI Listeners
            this.submitButton.setOnClickListener(CancelClickListener(this, 0))
            this.skipView.setOnClickListener(CancelClickListener(this, 1))
            this.detailsInput.addTextChangedListener(r2(this, 8))
            // Setting default values (Disabled)
            this.submitButton?.alpha = 0.5f
            // The submit button starts disabled at half opacity.
            this.submitButton?.isEnabled = false

            context?.run {
                val btnSubmit = submitButton
                val primaryColor = primaryColor
                // The custom colour is used only when it is non-empty, matches ColorRegex and the
                // button has a background. mutate keeps the tint on this button's drawable instead
                // of one shared with other views.
                if (!primaryColor.isNullOrEmpty() && ColorRegex.pattern.matcher(primaryColor).matches() && btnSubmit?.background != null) {
                    val layers = btnSubmit.background
                    layers.mutate()
                    DrawableCompat.setTint(layers, Color.parseColor(primaryColor))
                } else {
                    val buttonDrawable = btnSubmit?.background
                    // Otherwise the background is tinted with the theme primary colour, read
                    // through the deprecated Resources.getColor.
                    if (buttonDrawable != null) {
                        buttonDrawable.mutate()
                        @Suppress("DEPRECATION")
                        DrawableCompat.setTint(buttonDrawable, this.resources.getColor(ResourceIds.one_payu_colorPrimary))
                    }
                }
            }
            // Setting button Text color
            context?.run {
                val textColor = textColor
                this@apply.submitButton?.apply {
                    // Text colour follows the same rule: the handler's textColor when it matches
                    // ColorRegex, else the base text colour resource.
                    if (!textColor.isNullOrEmpty() && ColorRegex.pattern.matcher(textColor).matches()) {
                        setTextColor(Color.parseColor(textColor))
                    } else {
                        setTextColor(ContextCompat.getColor(this@run, ResourceIds.one_payu_baseTextColor))
                    }
                }
            }
        }
    }
}
