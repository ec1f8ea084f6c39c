/*
 * Stand-in for the stark picture-select library's media entry (not served here): one device
 * media item, known by its content uri.
 */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String uri;

    public SelectMediaEntity(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
