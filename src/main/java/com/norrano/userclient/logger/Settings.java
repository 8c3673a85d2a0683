package com.norrano.userclient.logger;

/**
 * The printer's settings, as Printer.init and getSettings return them.
 */
public class Settings {
}
