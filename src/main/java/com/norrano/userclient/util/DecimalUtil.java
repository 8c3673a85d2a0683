package com.norrano.userclient.util;

import java.math.BigDecimal;

public class DecimalUtil {

    /**
     * Exact a - b, as a plain string ("50.0" - "20" gives "30.0").
     */
    public static String subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }
}
