/*
 * Holds a degree, a graduation year, a work year and a completed flag as a Realm-stored object
 * that Parceler serializes through its bean getters and setters. Every public getter and setter
 * delegates to the matching realmGet$/realmSet$ method, which in this class reads or writes the
 * plain field. The annotation lists FirstInfoRealmProxy as an accepted implementation, so
 * instances of that proxy go through the same parcel code.
 */
package com.gallazo.app.android.ui.main.view;

import io.realm.FirstInfoRealmProxy;
import io.realm.FirstInfoRealmProxyInterface;
import io.realm.RealmObject;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, implementations = FirstInfoRealmProxy.class)
public class FirstInfo extends RealmObject implements FirstInfoRealmProxyInterface {

    private String degree;
    private String graduationYear;
    private String workYear;
    /**
     * Instances built with new start not completed; the activity also stores false explicitly.
     */
    private boolean completed = false;

    /**
     * Reading through realmGet$ rather than the field lets an overriding implementation supply the
     * value.
     */
    public boolean isCompleted() {
        return realmGet$completed();
    }

    public void setCompleted(boolean completed) {
        realmSet$completed(completed);
    }

    public String getDegree() {
        return realmGet$degree();
    }

    public void setDegree(String degree) {
        realmSet$degree(degree);
    }

    public String getGraduationYear() {
        return realmGet$graduationYear();
    }

    public void setGraduationYear(String graduationYear) {
        realmSet$graduationYear(graduationYear);
    }

    public String getWorkYear() {
        return realmGet$workYear();
    }

    public void setWorkYear(String workYear) {
        realmSet$workYear(workYear);
    }

    @Override
    public void realmSet$completed(boolean completed) {
        this.completed = completed;
    }

    @Override
    public void realmSet$degree(String degree) {
        this.degree = degree;
    }

    @Override
    public String realmGet$degree() {
        return degree;
    }

    @Override
    public void realmSet$graduationYear(String graduationYear) {
        this.graduationYear = graduationYear;
    }

    @Override
    public String realmGet$graduationYear() {
        return graduationYear;
    }

    @Override
    public void realmSet$workYear(String workYear) {
        this.workYear = workYear;
    }

    @Override
    public String realmGet$workYear() {
        return workYear;
    }

    @Override
    public boolean realmGet$completed() {
        return completed;
    }
}
