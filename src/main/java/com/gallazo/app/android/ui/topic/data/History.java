/*
 * Search history entry that pairs a keyword with the time it was last used, stored through Realm.
 * The public getters and setters go through the realmGet$/realmSet$ accessors rather than touching
 * the fields directly, so a proxy subclass overriding those accessors also changes what the public
 * getters and setters read and write.
 */
package com.gallazo.app.android.ui.topic.data;

import io.realm.HistoryRealmProxy;
import io.realm.HistoryRealmProxyInterface;
import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler use the getters and setters, and the implementations entry
 * lets HistoryRealmProxy instances be parceled as History.
 */
@Parcel(value = Parcel.Serialization.BEAN, implementations = HistoryRealmProxy.class)
public class History extends RealmObject implements HistoryRealmProxyInterface {

    private long updateTime;
    private String word;

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public String getWord() {
        return realmGet$word();
    }

    public void setWord(String word) {
        realmSet$word(word);
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long value) {
        updateTime = value;
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$word(String value) {
        word = value;
    }
}
