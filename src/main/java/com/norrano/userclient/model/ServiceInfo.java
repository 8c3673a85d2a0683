package com.norrano.userclient.model;

/**
 * Service type detail. service_content and friendly_reminder hold literal "\n" pairs, which the
 * screen turns into line breaks.
 */
public class ServiceInfo {
    public String title;
    public String service_content;
    public String friendly_reminder;
}
