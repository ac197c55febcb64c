/*
 * Three sync modes a BrirariaDevice can be built with and report.
 */
package com.briraria.briraria_mobile_sdk.Model;

public enum SyncType {
    ASSIGN,
    FREE,
    REGISTER
}
