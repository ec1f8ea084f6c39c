/*
 * Stand-in for the stark downloader's FailCause (not served here): why a download failed.
 */
package com.stark.downloader;

public class FailCause {

    private final String reason;

    public FailCause(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
