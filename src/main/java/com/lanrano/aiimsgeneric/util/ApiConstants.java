package com.lanrano.aiimsgeneric.util;

public abstract class ApiConstants
{
    /**
     * Boxed constants set in the static block below.
     */
    public static final Integer ONE;
    public static final Integer SIX;
    public static final Integer SEVEN;

    public static final Boolean FALSE_FLAG = false;
    public static final Boolean TRUE_FLAG = true;
    public static final Boolean TRUE_ALIAS;
    public static final Boolean TRUE_ALIAS_TWO;
    public static final Boolean TRUE_ALIAS_THREE;

    /**
     * healthId is appended directly to the end of this URL.
     */
    public static final String CONFIRM_LINKING_URL = AppConstants.BASE_URL + "HISServices/service/ndhmHealthIdService/confirmLinking/v1?healthId=";

    static
    {
        ONE = 1;
        SIX = 6;
        SEVEN = 7;

        // All three aliases end up holding the same value as TRUE_FLAG.
        TRUE_ALIAS = TRUE_FLAG;
        TRUE_ALIAS_TWO = TRUE_ALIAS;
        TRUE_ALIAS_THREE = TRUE_ALIAS_TWO;
    }
}
