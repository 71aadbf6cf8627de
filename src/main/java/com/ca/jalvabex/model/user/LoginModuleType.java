/*
 * Declares the string keys for the login screens and sign-in methods as constants on an annotation
 * type, and each value spells out its own constant name.
 */
package com.ca.jalvabex.model.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from class files, but the constants are compile-time
 * strings and stay usable in code.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginModuleType {
    //登录主页
    String LOGIN_MODULE_LOGIN = "LOGIN_MODULE_LOGIN";


    String LOGIN_MODULE_REGISTER = "LOGIN_MODULE_REGISTER";


    String LOGIN_MODULE_FORGET = "LOGIN_MODULE_FORGET";


    //手机号登录
    String LOGIN_BY_MOBILE = "LOGIN_BY_MOBILE";


    String LOGIN_BY_NEW_MOBILE = "LOGIN_BY_NEW_MOBILE";



    String LOGIN_BY_WX = "LOGIN_BY_WX";


    String LOGIN_BY_ALI = "LOGIN_BY_ALI";


    String LOGIN_BY_GOOGLE = "LOGIN_BY_GOOGLE";


    //Facebook登录
    String LOGIN_BY_FACEBOOK = "LOGIN_BY_FACEBOOK";

    //Apple登录
    String LOGIN_BY_APPLE = "LOGIN_BY_APPLE";



}
