/*
 * Holds the web host from which every page and REST URL is built; a system property replaces it
 * when set.
 */
package co.kr.miredex.HanhwaResort.config;

public class Constants {
    /**
     * The resort's web host. The system property "standin.url" (set by the stand-in server)
     * replaces it, so runs never call the real host.
     */
    public static final String HOST = System.getProperty("standin.url", "https://m.resort.example");
}
