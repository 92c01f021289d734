package com.lanrano.aiimsgeneric.Teleconsultency.model;

public final class TeleconsultOption {


    public String category;


    public String code;


    public String id;

    public String label;

    /**
     * The label is returned so that list widgets display the option's label.
     */
    @Override
    public String toString() {
        return label;
    }
}
