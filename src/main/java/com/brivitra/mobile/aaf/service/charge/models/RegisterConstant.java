/*
 * Groups the result codes of a register flow with the scene identifiers sent as strings. Every
 * value is a compile-time constant, and INSTANCE is the only object because the private
 * constructor blocks any other.
 */
package com.brivitra.mobile.aaf.service.charge.models;

public final class RegisterConstant {
    public static final RegisterConstant INSTANCE = new RegisterConstant();

    /**
     * CODE_UN_DEFAULT at -1 sits below the step codes, which count up from 0 for sending.
     */
    public static final int CODE_UN_DEFAULT = -1;
    public static final int CODE_SEND = 0;
    public static final int CODE_CONFIRM = 1;
    public static final int CODE_PASSWORD = 2;
    public static final int CODE_TARGET_NO_EXIST = 3;
    public static final int CODE_TARGET_EXIST = 3;
    public static final int CODE_NETWORK_ERROR = 4;

    /**
     * Scene identifiers are digit strings, not ints, numbered 1 to 8, with a phone and an email
     * variant of each action.
     */
    public static final String SCENCE_REGISTER_PHONE = "1";
    public static final String SCENCE_FORGET_PHONE = "2";
    public static final String SCENCE_CHANGE_PHONE = "3";
    public static final String SCENCE_REGISTER_EMAIL = "4";
    public static final String SCENCE_FORGET_EMAIL = "5";
    public static final String SCENCE_CHANGE_EMAIL = "6";
    public static final String SCENCE_CANCEL_PHONE = "7";
    public static final String SCENCE_CANCEL_EMAIL = "8";

    private RegisterConstant() {

    }
}
