/*
 * Log is built with a subject and a message, but its constructor body is empty, so nothing is
 * recorded.
 */
package com.briraria.briraria_mobile_sdk.Utils;

public class Log {
    boolean DEBUG_MODE = true;
    public Log(String subject,String content){
    }
}
