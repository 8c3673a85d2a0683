package com.norrano.userclient.logger;

/**
 * Formatting logger facade; t() returns this same printer, so a tag and method count apply to the
 * next call made on it.
 */
public interface Printer {
    /**
     * @return this printer, using the given tag and method count
     */
    Printer t(String tag, int methodCount);

    /**
     * It is used for json pretty print
     *
     * @param json the json content
     */
    void json(String json);

    /**
     * Error overload that also carries a throwable next to the message.
     */
    void e(Throwable throwable, String message, Object... args);

    /**
     * @param message String or
     *                object or null.
     */
    void e(String message, Object... args);

    /**
     * @param message String or
     *                object or null.
     */
    void w(String message, Object... args);

    /**
     * @param message String or
     *                object or null.
     */
    void i(String message, Object... args);

    /**
     * Assert-level log, the counterpart of LogTool.wtf.
     */
    void wtf(String message, Object... args);

    /**
     * @param message String or
     *                object or null.
     */
    void d(String message, Object... args);

    /**
     * @param message String or
     *                object or null.
     */
    void v(String message, Object... args);
    /**
     * Formats the given xml content and print it
     *
     * @param xml the xml content
     */
    void xml(String xml);

    /**
     * Clear log cache
     */
    void clear();
    /**
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @return this settings
     */
    Settings init(String tag);

    /**
     * Reads the current Settings; init() is the call that also sets the tag.
     */
    Settings getSettings();
}
