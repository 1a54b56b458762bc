/*
 * Gson serializers and deserializers for two observable wrapper types and for OffsetDateTime. They
 * take effect only on a Gson built with them registered. Each class implements the raw
 * JsonDeserializer, whose deserialize returns Object by delegating to a typed read, and a typed
 * JsonSerializer. Values cross JSON as a bare primitive, not as an object of the wrapper's fields.
 */
package com.gallazo.app.android.network.converter;

import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;

import java.lang.reflect.Type;

import org.threeten.bp.OffsetDateTime;

public class GsonTypeAdapters {
    public static final class BooleanTypeAdapter implements JsonSerializer<ObservableBoolean2>, JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return read(json, typeOfT, context);
        }
        public ObservableBoolean2 read(JsonElement reader, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsBoolean accepts a JSON boolean and also parses a string, so "true" reads as
            // true and any other string as false.
            return new ObservableBoolean2(reader.getAsBoolean());
        }
        public JsonElement serialize(ObservableBoolean2 source, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(Boolean.valueOf(source.getValue()));
        }
    }
    public static final class WrapperTypeAdapter implements JsonSerializer<ObservableString>, JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return read(json, typeOfT, context);
        }
        public ObservableString read(JsonElement reader, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString also accepts numbers and booleans, so a JSON 42 becomes the text "42".
            return new ObservableString(reader.getAsString());
        }
        public JsonElement serialize(ObservableString source, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(source.getValue());
        }
    }
    public static final class DateTimeTypeAdapter implements JsonSerializer<OffsetDateTime>, JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return read(json, typeOfT, context);
        }
        public OffsetDateTime read(JsonElement reader, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Parses ISO text that carries an offset such as +08:00 or Z, and the offset is kept.
            // Text without an offset fails to parse.
            return OffsetDateTime.parse(reader.getAsString());
        }
        public JsonElement serialize(OffsetDateTime source, Type typeOfT, JsonSerializationContext context) {
            // The instant is moved to UTC and written with exactly three fraction digits. For
            // example, 10:30:00.123456+08:00 becomes 02:30:00.123Z, so the original offset is lost
            // and digits beyond milliseconds are dropped.
            return new JsonPrimitive(source.atZoneSameInstant(org.threeten.bp.ZoneId.of("Z")).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        }
    }
}
