/*
 * Stand-in for HOKO deep linking's
 * com.hokolinks.deeplinking.annotations.DeeplinkRouteParameter (not served on Maven Central): the
 * field that receives one ":name" part of the activity's route.
 */
package com.hokolinks.deeplinking.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DeeplinkRouteParameter {
    String value();
}
