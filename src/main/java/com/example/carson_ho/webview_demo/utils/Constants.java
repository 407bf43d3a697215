package com.example.carson_ho.webview_demo.utils;

/** The company name, contact email and update date shown in Yssm's policy text. */
public class Constants {
    /**
     * Each of these three values must appear in the policy text; YssmTest checks all three.
     */
    public static final String Company = "示例科技有限公司";
    public static final String Email = "privacy@example.com";
    public static final String Date = "2026年8月1日";
}
