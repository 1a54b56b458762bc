/*
 * Stand-in for HOKO deep linking's com.hokolinks.deeplinking.annotations.DeeplinkRoute (HOKO is
 * not served on Maven Central): the route template ("advisor/:userId/topic/:topicId") an activity
 * answers.
 */
package com.hokolinks.deeplinking.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DeeplinkRoute {
    String value();
}
