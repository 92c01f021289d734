package com.lanrano.aiimsgeneric.util;

public abstract class ApiConstants
{
    /**
     * Boxed constants set in the static block below.
     */
    public static final Integer ONE;
    public static final Integer SIX;
    public static final Integer SEVEN;

    /**
     * Read by their callers only to load this class (the PayU launcher, the desk's audio request,
     * PlainStringRequest's headers); none of them uses the value.
     */
    public static final Integer CONFIG_CODE;
    public static final Integer CONFIG_VALUE;
    public static final Integer defaultId;

    public static final Boolean FALSE_FLAG = false;
    public static final Boolean TRUE_FLAG = true;
    public static final Boolean TRUE_ALIAS;
    public static final Boolean TRUE_ALIAS_TWO;
    public static final Boolean TRUE_ALIAS_THREE;

    /**
     * Billing asks for an ABHA ID first while this is set (linking it to the CR number is
     * mandatory, as the dialog there says).
     */
    public static final Boolean abhaMandatory;

    /**
     * healthId is appended directly to the end of this URL.
     */
    public static final String CONFIRM_LINKING_URL = AppConstants.BASE_URL + "HISServices/service/ndhmHealthIdService/confirmLinking/v1?healthId=";

    static
    {
        ONE = 1;
        SIX = 6;
        SEVEN = 7;
        CONFIG_CODE = ONE;
        CONFIG_VALUE = ONE;
        defaultId = ONE;

        // All three aliases end up holding the same value as TRUE_FLAG.
        TRUE_ALIAS = TRUE_FLAG;
        TRUE_ALIAS_TWO = TRUE_ALIAS;
        TRUE_ALIAS_THREE = TRUE_ALIAS_TWO;
        abhaMandatory = TRUE_ALIAS_THREE;
    }
}
