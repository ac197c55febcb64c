/*
 * The defaults, type 0 and url null, are what parsingData leaves for an unreadable payload.
 */
package co.kr.miredex.HanhwaResort.push;

/**
 * The app's own push payload (userData): type 1 opens url in the web screen, type 2 in the
 * browser.
 */
public class PushData {
    public int type = 0;
    public String url = null;
}
