// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** A business category (codes and names as the server sends them). */
public class BizCategory {
    public String upperBizCode;
    public String upperBizName;
    public String middleBizCode;
    public String middleBizName;
    public String lowerBizCode;
    public String lowerBizName;
}
