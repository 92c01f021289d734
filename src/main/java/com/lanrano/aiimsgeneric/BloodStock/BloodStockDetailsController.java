package com.lanrano.aiimsgeneric.BloodStock;

import com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the blood bank's stock answer for BloodStockActivity: the hospital header (name, address,
 * phone, e-mail, last update) and one BloodStockDetails per blood component present. The answer
 * is the one androidx.camera.camera2.internal.g reads: an array whose first object holds
 * "hospitalDetails" (entries separated by "###" or ",") and an object per component with the
 * counts per blood group ("ABneg" optional).
 */
public final class BloodStockDetailsController {
    /** The components the answer may hold, in the order they are listed. */
    public static final String[] COMPONENTS = {"Whole Blood", "Bombay Blood Group", "Cryo Poor Plasma",
            "Cryoprecipitate", "Fresh Frozen Plasma", "Packed Red Blood Cells", "Plasma", "Platelet Concentrate",
            "Platelet Poor Plasma", "Platelet Rich Plasma", "Single Donor Plasma", "Single Donor Platelet",
            "Washed Blood Cell"};

    public final ArrayList<BloodStockDetails> bloodStockDetails = new ArrayList<BloodStockDetails>();
    public final Header bloodStockDetailsHeader = new Header();

    /** The blood bank's header lines. */
    public static final class Header {
        public String HospitalName = "";
        public String address = "";
        public String phone = "";
        public String email = "";
        public String lastUpdated = "";

        public String getLastUpdatedDate() {
            return lastUpdated;
        }
    }

    /** Fills the header and the stock list; an unreadable answer leaves the list empty. */
    public void parse(String data) {
        try {
            JSONObject jsonObject = new JSONArray(data).getJSONObject(0);
            String[] details = jsonObject.getString("hospitalDetails").replaceAll("\\###", ",").split(",");
            StringBuilder address = new StringBuilder();
            for (int i = 0; i < details.length; i++) {
                if (details[i].contains("Phone:")) {
                    bloodStockDetailsHeader.phone = details[i].replace("Phone:", "");
                } else if (details[i].contains("Email:")) {
                    bloodStockDetailsHeader.email = details[i].replace("Email:", "");
                } else if (i > 0 && i < details.length - 1) {
                    address.append(address.length() == 0 ? "" : ", ").append(details[i].trim());
                }
            }
            bloodStockDetailsHeader.HospitalName = details[0];
            bloodStockDetailsHeader.address = address.toString();
            bloodStockDetailsHeader.lastUpdated = details[details.length - 1];
            for (String component : COMPONENTS) {
                if (jsonObject.has(component)) {
                    JSONObject stock = new JSONObject(jsonObject.getString(component));
                    String abNegative = stock.has("ABneg") ? stock.getString("ABneg") : "";
                    bloodStockDetails.add(new BloodStockDetails(component, stock.getString("Oneg"), stock.getString("Aneg"),
                            stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"),
                            stock.getString("Bneg"), abNegative));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bloodStockDetails.clear();
        }
    }
}
