/*
 * Keeps only the resultStatus value from a raw pay result; memo and result are ignored.
 */
package com.norrano.userclient.model;

/**
 * Alipay's pay result string: resultStatus={9000};memo={...};result={...}.
 * 9000 成功，8000 确认中，6001 取消，其他失败
 */
public class AlyPayResult {
    private String resultStatus;

    public AlyPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        String key = "resultStatus={";
        // Example: for resultStatus={9000};memo={} start lands just after the brace and end at the
        // next "}", giving "9000".
        int start = rawResult.indexOf(key);
        if (start >= 0) {
            start += key.length();
            int end = rawResult.indexOf("}", start);
            if (end >= 0) {
                resultStatus = rawResult.substring(start, end);
            }
        }
    }

    /**
     * Null when the input is null or the key or closing brace is missing.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
