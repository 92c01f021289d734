/*
 * Watches vitals text fields in one of two roles chosen by type. Types 0 to 3 trim the input after
 * each edit to at most three integer digits and two decimals. Any other type recomputes BMI from
 * the activity's weight and height fields on every change and writes it to the BMI field. It
 * clears that field when either value is missing or cannot be parsed.
 */
package com.example.aiims_rx_creation.Nurse;

import android.text.Editable;
import android.text.TextWatcher;

public final class VitalsInputWatcher implements TextWatcher {
	
	// 0-3 limit a field to three digits and two decimals, any other value recalculates the BMI
	public final int type;
	public final patient_vitals activity;

	public VitalsInputWatcher(patient_vitals activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int p1, int p2, int p3)
	{

		// Types 0 to 3 do nothing here; their work happens after the edit, in afterTextChanged.
		switch(this.type)
		{

			case 0:
			case 1:
			case 2:
			case 3:
			{
				break;
			}


			default:

				// Both values are read from the binding rather than from charSequence, so the
				// result does not depend on which field this watcher is attached to.
				String weightText = this.activity.binding.weightInput.getText().toString();
				String heightText = this.activity.binding.heightInput.getText().toString();

				if (!weightText.isEmpty() && !heightText.isEmpty()) {
					try {
						double weight = Double.parseDouble(weightText);
						// Height is taken in centimetres and weight in kilograms: 70 and 175 give
						// 70 / (1.75 × 1.75) ≈ 22.857, shown as "22.86". The check below keeps a
						// zero height from producing an infinite result.
						double heightMeters = Double.parseDouble(heightText) / 100.0d;
						if (heightMeters > 0.0d) {
							this.activity.binding.bmiInput.setText(String.format("%.2f", Double.valueOf(weight / (heightMeters * heightMeters))));
							return;
						}
					} catch (NumberFormatException e) {
					}
				}
				// Reached when a field is empty, when height is zero or less, or when either text
				// fails to parse (for example a lone "."), so a stale BMI is never left showing.
				this.activity.binding.bmiInput.setText("");


		}
	}

	@Override
		public final void afterTextChanged(Editable editable)
	{

		switch(this.type)
		{
			case 0:
			{

				// A leading "." is dropped, a longer integer part is cut to three digits, a longer
				// fraction to two, and text without a dot to three characters. Each replace makes
				// the editable call this method again, so one edit can be trimmed in steps:
				// "1234.567" becomes "123.567", then "123.56", after which nothing changes.
				String text = editable.toString();
				if (text.startsWith(".")) {
					editable.replace(0, 1, "");
				} else if (text.contains(".")) {
					String[] parts = text.split("\\.");
					String integerPart = parts[0];
					String fractionPart = parts.length > 1 ? parts[1] : "";
					if (integerPart.length() > 3) {
						editable.replace(0, editable.length(), integerPart.substring(0, 3) + (fractionPart.isEmpty() ? "" : "." + fractionPart));
					} else if (fractionPart.length() > 2) {
						editable.replace(0, editable.length(), integerPart + "." + fractionPart.substring(0, 2));
					}
				} else if (text.length() > 3) {
					editable.replace(0, editable.length(), text.substring(0, 3));
				}
				return;
			}
			// Same rule as type 0.
			case 1:
			{

				String text = editable.toString();
				if (text.startsWith(".")) {
					editable.replace(0, 1, "");
				} else if (text.contains(".")) {
					String[] parts = text.split("\\.");
					String integerPart = parts[0];
					String fractionPart = parts.length > 1 ? parts[1] : "";
					if (integerPart.length() > 3) {
						editable.replace(0, editable.length(), integerPart.substring(0, 3) + (fractionPart.isEmpty() ? "" : "." + fractionPart));
					} else if (fractionPart.length() > 2) {
						editable.replace(0, editable.length(), integerPart + "." + fractionPart.substring(0, 2));
					}
				} else if (text.length() > 3) {
					editable.replace(0, editable.length(), text.substring(0, 3));
				}
				return;
			}
			case 2:
			{
				String text = editable.toString();
				if (text.startsWith(".")) {
					editable.replace(0, 1, "");
				} else if (text.contains(".")) {
					String[] parts = text.split("\\.");
					String integerPart = parts[0];
					String fractionPart = parts.length > 1 ? parts[1] : "";
					if (integerPart.length() > 3) {
						editable.replace(0, editable.length(), integerPart.substring(0, 3) + (fractionPart.isEmpty() ? "" : "." + fractionPart));
					} else if (fractionPart.length() > 2) {
						editable.replace(0, editable.length(), integerPart + "." + fractionPart.substring(0, 2));
					}
				} else if (text.length() > 3) {
					editable.replace(0, editable.length(), text.substring(0, 3));
				}
				return;
			}
			case 3:
			{
				String text = editable.toString();
				if (text.startsWith(".")) {
					editable.replace(0, 1, "");
				} else if (text.contains(".")) {
					String[] parts = text.split("\\.");
					String integerPart = parts[0];
					String fractionPart = parts.length > 1 ? parts[1] : "";
					if (integerPart.length() > 3) {
						editable.replace(0, editable.length(), integerPart.substring(0, 3) + (fractionPart.isEmpty() ? "" : "." + fractionPart));
					} else if (fractionPart.length() > 2) {
						editable.replace(0, editable.length(), integerPart + "." + fractionPart.substring(0, 2));
					}
				} else if (text.length() > 3) {
					editable.replace(0, editable.length(), text.substring(0, 3));
				}
				return;
			}
			default:
				return;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
	}
}
