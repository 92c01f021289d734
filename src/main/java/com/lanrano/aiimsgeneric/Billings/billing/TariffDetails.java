/*
 * A serializable record of one tariff line of a bill, with every field held as a string.
 * TariffListAdapter shows tariffName and totNetCost, and TariffCheckedChangeListener sums
 * totNetCost and joins hblNumTariffId. equals is not overridden, so contains and remove on the
 * selection list match by identity, and the same instance must be passed.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import java.io.Serializable;

public final class TariffDetails implements Serializable {
    public String hblNumTariffId;
    public String gstrTariffId;
    public String tariffName;
    public String groupName;
    public String reqQty;
    public String hblNumTariffRate;
    public String hrgNumPuk;
    public String totNetCost;
    public String sblNumServiceId;
    public String payableAmt;
    public String consumableCharge;
    public String amtPaidByPat;

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder("TariffDetailsModel{hblnumtariffid='").append(this.hblNumTariffId).append("', gstrtariffid='").append(this.gstrTariffId).append("', tariffname='").append(this.tariffName).append("', groupname='").append(this.groupName).append("', reqqty='").append(this.reqQty).append("', hblnumtariffrate='").append(this.hblNumTariffRate).append("', hrgnumpuk='").append(this.hrgNumPuk).append("', totnetcost='").append(this.totNetCost).append("', sblnumserviceid='").append(this.sblNumServiceId).append("', payableamt='").append(this.payableAmt).append("', consumablecharge='").append(this.consumableCharge).append("', amtpaidbypat='");
        str.append(this.amtPaidByPat);
        // A constant active=true is appended after the fields; no field backs it.
        str.append("', active=").append(true).append("}");
        return str.toString();
    }
}
