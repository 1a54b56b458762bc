package com.gallazo.app.android.network.api;

/**
 * Declares no members; it can only serve as a type tag.
 */
public interface ApiMarker {
}
