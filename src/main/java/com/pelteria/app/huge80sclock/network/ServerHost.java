package com.pelteria.app.huge80sclock.network;

/**
 * The one host setting: when the system property "huge80sclock.server" holds a base such as
 * "http://127.0.0.1:8765", every outside URL is sent there with its path and query kept.
 */
public class ServerHost {

    public static String url(String url) {
        String server = System.getProperty("huge80sclock.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int hostStart = url.indexOf("://") + 3;
        int end = hostStart;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return server + url.substring(end);
    }
}
