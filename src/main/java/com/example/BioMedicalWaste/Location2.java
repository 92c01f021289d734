/*
 * A mutable record for one location, filled field by field from a backend JSON object; toString
 * prints all four fields on one line.
 */
package com.example.BioMedicalWaste;

// Location model
public final class Location2 {
    public int locationTypeId;
    public int locationId;
    public String locationType;
    public String locationName;


    @Override
    public String toString() {
        return "Location{" +
                "locationTypeId=" + locationTypeId +
                ", locationId=" + locationId +
                ", locationType='" + locationType + '\'' +
                ", locationName='" + locationName + '\'' +
                '}';
    }
}
