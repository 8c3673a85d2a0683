/*
 * Declares two logging levels, FULL and NONE, as plain enum constants.
 */
package com.norrano.userclient.logger;

public enum LogLevel {

    FULL,
    NONE
}
