/*
 * Gives the call model a response type that adds no members of its own.
 */
package com.gallazo.app.android.network.response.call;

import com.gallazo.app.android.network.model.Call;

public class CallResponse extends Call {

}
