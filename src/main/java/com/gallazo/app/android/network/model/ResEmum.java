/*
 * Lets an enum report an int resource id; TopicState implements it.
 */
package com.gallazo.app.android.network.model;

public interface ResEmum {
    int getResId();
}
