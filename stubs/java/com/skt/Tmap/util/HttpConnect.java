// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/** HTTP and XML helpers of the SDK's requests. Failures give null. */
public class HttpConnect {
    public static URLConnection getDownloadFromUrl(String sourceUrl) {
        try {
            URLConnection connection = new URL(sourceUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection;
        } catch (Exception e) {
            return null;
        }
    }

    public static URLConnection getDownloadFromPostUrl(String sourceUrl, String data, boolean json) {
        try {
            URLConnection connection = getDownloadFromUrl(sourceUrl);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            return connection;
        } catch (Exception e) {
            return null;
        }
    }

    public static Document getDocument(URLConnection connection) {
        try (InputStream in = connection.getInputStream()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Text of the first child element named tag, or null. */
    public static String getContentFromNode(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        if (nodes.getLength() == 0) {
            return null;
        }
        return nodes.item(0).getTextContent();
    }
}
