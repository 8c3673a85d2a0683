package com.norrano.userclient.model;

/**
 * What sendCode answers; the same status and info as CodeStatus.
 */
public class VerifyCode extends CodeStatus {
}
