package com.lanrano.aiimsgeneric.Teleconsultency;

/**
 * A relation picked in the screening form's relation spinner ("Father", "Mother", "Spouse");
 * relationCode is its position in that list.
 */
public final class RelationDropdown {
    public static final String[] RELATIONS = {"Father", "Mother", "Spouse"};
    public final String relation;
    public final int relationCode;

    public RelationDropdown(String relation) {
        this.relation = relation;
        int code = 0;
        for (int i = 0; i < RELATIONS.length; i++) {
            if (RELATIONS[i].equalsIgnoreCase(relation)) {
                code = i;
            }
        }
        this.relationCode = code;
    }

    @Override
    public String toString() {
        return relation;
    }
}
