package com.norrano.userclient.logger;

/**
 * Desc 日志代理接口
 */

public interface LogTool {
    /**
     * Send a debug log message.
     *
     * @param message Debug log.
     */
    void d(String tag, String message);

    /**
     * Send an error log message.
     *
     * @param message Error log.
     */
    void e(String tag, String message);

    /**
     * Send an info log message.
     *
     * @param message Info log.
     */
    void i(String tag, String message);

    /**
     * Send a verbose log message.
     *
     * @param message Verbose log.
     */
    void v(String tag, String message);

    /**
     * Send a warning log message.
     *
     * @param message Warning log.
     */
    void w(String tag, String message);

    /**
     * Send an assert log message.
     *
     * @param message Assert log.
     */
    void wtf(String tag, String message);
}
