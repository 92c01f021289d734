/*
 * Empty marker interface; TariffListAdapter stores its TariffBilling host under this type.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

public interface TariffBillingHost {
}
