/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.gallazo.app.android.network.response;

public class EntriesResponse {
}
