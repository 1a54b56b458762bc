/*
 * Stand-in for HOKO's com.hokolinks.deeplinking.Deeplinking (not served on Maven Central).
 * inject(activity) matches the data URI of the activity's intent (e.g.
 * "gallazo://advisor/12/topic/34", host and path, or the path alone) against the activity's
 * @DeeplinkRoute; on a match it sets the @DeeplinkRouteParameter fields and returns true,
 * otherwise it returns false and changes nothing.
 */
package com.hokolinks.deeplinking;

import android.app.Activity;
import android.net.Uri;

import com.hokolinks.deeplinking.annotations.DeeplinkRoute;
import com.hokolinks.deeplinking.annotations.DeeplinkRouteParameter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Deeplinking {

    public boolean inject(Activity activity) {
        DeeplinkRoute route = activity.getClass().getAnnotation(DeeplinkRoute.class);
        Uri uri = activity.getIntent() == null ? null : activity.getIntent().getData();
        if (route == null || uri == null) {
            return false;
        }
        List<String> segments = new ArrayList<>(uri.getPathSegments());
        Map<String, String> values = match(route.value(), segments);
        if (values == null && uri.getHost() != null) {
            segments.add(0, uri.getHost());
            values = match(route.value(), segments);
        }
        if (values == null) {
            return false;
        }
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                DeeplinkRouteParameter parameter = field.getAnnotation(DeeplinkRouteParameter.class);
                if (parameter != null && values.containsKey(parameter.value()) && field.getType() == String.class) {
                    field.setAccessible(true);
                    try {
                        field.set(activity, values.get(parameter.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return true;
    }

    /** The ":name" values when the segments fit the route, else null. */
    private static Map<String, String> match(String route, List<String> segments) {
        String[] parts = route.replaceAll("^/+|/+$", "").split("/");
        if (parts.length != segments.size()) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith(":")) {
                values.put(parts[i].substring(1), segments.get(i));
            } else if (!parts[i].equals(segments.get(i))) {
                return null;
            }
        }
        return values;
    }
}
