package com.gallazo.app.android.network.converter;

import com.b.a.ab;
import com.b.a.ad;
import com.b.a.ae;
import com.b.a.af;
import com.b.a.v;
import com.b.a.w;
import com.b.a.x;
import com.gallazo.app.android.binding.ObservableBoolean2;
import com.gallazo.app.android.binding.ObservableString;

import java.lang.reflect.Type;

import org.d.a.s;

/**
 * These are per-type serializers and deserializers; each one implements both directions for one
 * wrapper type.
 */
public class GsonTypeAdapters {
    public static final class BooleanTypeAdapter implements af<ObservableBoolean2>, w {
        @Override
        public Object b(x json, Type typeOfT, v context) throws ab {
            return read(json, typeOfT, context);
        }
        public ObservableBoolean2 read(x reader, Type typeOfT, v context) throws ab {
            return new ObservableBoolean2(reader.n());
        }
        public x a(ObservableBoolean2 source, Type typeOfT, ae context) {
            // source must be non-null, because getValue() is called on it directly.
            return new ad(Boolean.valueOf(source.getValue()));
        }
    }
    public static final class WrapperTypeAdapter implements af<ObservableString>, w {
        @Override
        public Object b(x json, Type typeOfT, v context) throws ab {
            return read(json, typeOfT, context);
        }
        public ObservableString read(x reader, Type typeOfT, v context) throws ab {
            return new ObservableString(reader.d());
        }
        public x a(ObservableString source, Type typeOfT, ae context) {
            return new ad(source.getValue());
        }
    }
    /**
     * Values are read from and written to JSON as strings.
     */
    public static final class DateTimeTypeAdapter implements af<s>, w {
        @Override
        public Object b(x json, Type typeOfT, v context) throws ab {
            return read(json, typeOfT, context);
        }
        public s read(x reader, Type typeOfT, v context) throws ab {
            return s.a(reader.d());
        }
        public x a(s source, Type typeOfT, ae context) {
            // The 'Z' in the pattern is quoted literal text, not an offset field. The output
            // therefore always ends in Z whatever zone was used, so the zone argument and the
            // literal must be changed together.
            return new ad(source.b(org.d.a.ad.a("Z")).a(org.d.a.b.c_2.a("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        }
    }
}
