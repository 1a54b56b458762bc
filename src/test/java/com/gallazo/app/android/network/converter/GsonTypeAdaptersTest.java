/*
 * Builds a Gson with the app's adapters for OffsetDateTime, ObservableString and
 * ObservableBoolean2, then checks the JSON they write and read. It also checks that an Order
 * parsed with them comes back intact after being wrapped by Parceler, written to a Parcel and read
 * out again.
 */
package com.gallazo.app.android.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcelable;

import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;
import com.gallazo.app.android.network.model.Order;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.RequirementBean;
import com.gallazo.app.android.network.model.Topic;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.OffsetDateTime;

/** The wire format of dates and observable fields, and the parcel copies of the order models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonTypeAdaptersTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(OffsetDateTime.class, new GsonTypeAdapters.DateTimeTypeAdapter())
            .registerTypeAdapter(ObservableString.class, new GsonTypeAdapters.WrapperTypeAdapter())
            .registerTypeAdapter(ObservableBoolean2.class, new GsonTypeAdapters.BooleanTypeAdapter())
            .create();

    @Test
    public void datesTravelAsUtcAndObservablesAsTheirValues() {
        OffsetDateTime local = OffsetDateTime.parse("2016-05-04T11:30:15.250+08:00");
        // 11:30:15.250 at +08:00 is 03:30:15.250 UTC, written with a Z suffix and milliseconds
        // kept.
        assertEquals("\"2016-05-04T03:30:15.250Z\"", gson.toJson(local));
        // isEqual compares instants; equals would fail, because the value read back carries offset
        // Z, not +08:00.
        assertTrue(local.isEqual(gson.fromJson(gson.toJson(local), OffsetDateTime.class)));

        // The observables are written as bare JSON values, not as objects with a field.
        assertEquals("\"abc\"", gson.toJson(new ObservableString("abc")));
        assertEquals("abc", gson.fromJson("\"abc\"", ObservableString.class).getValue());
        assertEquals("true", gson.toJson(new ObservableBoolean2(true)));
        assertTrue(gson.fromJson("true", ObservableBoolean2.class).getValue());
    }

    @Test
    public void anOrderFromTheBackendSurvivesAParcel() {
        // The wire status "20" is expected to become OrderState.PendingAdvisorConfirm; the nested
        // topic, requirement and audio objects go through the same Gson.
        Order order = gson.fromJson("{\"id\":\"o1\",\"status\":\"20\",\"price\":99.0,"
                + "\"suggestTimes\":[\"2016-05-04T03:30:00.000Z\"],"
                + "\"topicSnap\":{\"id\":\"t1\",\"title\":\"面试\",\"industries\":[\"IT\"],\"counts\":{\"commentedBy\":3}},"
                + "\"requirement\":{\"contentType\":\"Voice\",\"audio\":{\"url\":\"http://x/a.mp3\",\"length\":42}}}", Order.class);

        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(order), 0);
        // The parcel is rewound to position 0 after writing so the read starts at the wrapped
        // order.
        parcel.setDataPosition(0);
        Order copy = Parcels.unwrap(parcel.<Parcelable>readParcelable(getClass().getClassLoader()));

        assertEquals(OrderState.PendingAdvisorConfirm, copy.getStatus());
        // Both date lists are read through the same adapter, so their offsets match and equals can
        // compare them.
        assertEquals(order.getSuggestTimes(), copy.getSuggestTimes());
        Topic topic = copy.getTopicSnap();
        assertEquals("面试", topic.getTitle());
        assertEquals(Arrays.asList("IT"), topic.getIndustries());
        assertEquals(3, topic.getCounts().getCommentedBy());
        assertEquals(RequirementBean.ContentType.Voice, copy.getRequirement().getContentType());
        assertEquals(42L, copy.getRequirement().getAudio().getLength());
    }
}
