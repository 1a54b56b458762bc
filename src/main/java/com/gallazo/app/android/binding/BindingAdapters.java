/*
 * Data-binding conversions and attribute adapters: conversions unwrap the app's observable
 * wrappers and turn numbers, resource enums and timestamps into text, while adapters set text,
 * images and two-way bindings on views. The advisor-id image path installs a Fresco controller,
 * fetches the advisor through AdvisorApi and hands the result to AvatarLoadAction, which calls
 * back into bindAdvisorAvatar; failures go to PrintErrorAction. Two-way adapters keep the
 * observable and its view listener as a Pair in the bound_observable tag, so rebinding the same
 * observable reuses the listener.
 */
package com.gallazo.app.android.binding;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.AppApplication;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.model.OrderState;
import com.gallazo.app.android.network.model.ResEmum;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.util.Logger;
import com.gallazo.app.android.widget.LoadImageView;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;

/**
 * 自定义属性的绑定 {@link android.databinding.BindingAdapter}
 */

public class BindingAdapters {
    private static final Logger LOG = Logger.forClass(BindingAdapters.class);

    /**
     * getValue never returns null, so an unset ObservableString binds as an empty string.
     */
    @BindingConversion
    public static String observableStringValue(ObservableString str) {
        return str.getValue();
    }

    @BindingConversion
    public static int observableIntValue(ObservableInt integer) {
        return integer.getValue();
    }

    /** The int as a View visibility; same as observableIntValue, under the name the bindings call. */
    public static int toVisibility(ObservableInt visibility) {
        return observableIntValue(visibility);
    }

    /** An order state as its text; same as resourceText, under the name the bindings call. */
    public static String convertOrderState(OrderState state) {
        return resourceText(state);
    }

    @BindingConversion
    public static boolean observableBooleanValue(ObservableBoolean2 boolean2) {
        return boolean2.getValue();
    }

    /**
     * String.valueOf keeps the decimal point, so a double 1 shows as "1.0" and 2.5f as "2.5".
     */
    @BindingConversion
    @NonNull
    public static String doubleToString(double doubleValue) {
        return String.valueOf(doubleValue);
    }

    @BindingConversion
    @NonNull
    public static String floatToString(float floatValue) {
        return String.valueOf(floatValue);
    }

    @BindingConversion
    @NonNull
    public static String intToString(int intVale) {
        return String.valueOf(intVale);
    }

    /**
     * A null enum yields an empty string; otherwise its resource id is read through the
     * application instance, and an id with no resource throws Resources.NotFoundException.
     */
    @BindingConversion
    @NonNull
    public static String resourceText(ResEmum resEmum) {
        return resEmum == null ? "" : AppApplication.getInstance().getResources().getString(resEmum.getResId());
    }

    /**
     * Shifts the instant into the device's default zone before formatting, so the shown day
     * follows the device and not the stored offset; the pattern gives a four-digit year and
     * two-digit month and day, each followed by a unit character. Null gives an empty string.
     */
    @BindingConversion
    public static String formatDateTime(OffsetDateTime datetime) {
        if (datetime != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
            return LocalDateTime.ofInstant(datetime.toInstant(), ZoneId.systemDefault()).format(formatter);
        } else {
            return "";
        }
    }


    /**
     * If either attribute is null the view keeps its old text; an invalid pattern makes ofPattern
     * throw IllegalArgumentException.
     */
    @BindingAdapter({"formatter", "datetime"})
    public static void setDateTimeText(TextView textView, String formatter, OffsetDateTime datetime) {
        if (datetime != null && formatter != null) {
            DateTimeFormatter format = DateTimeFormatter.ofPattern(formatter);
            textView.setText(LocalDateTime.ofInstant(datetime.toInstant(), ZoneId.systemDefault()).format(format));
        }
    }

    /**
     * A null enum, or one whose resource id is 0, shows a fixed fallback text.
     */
    @BindingAdapter("text")
    public static void setResText(TextView textView, ResEmum resEmum) {
        int resId = resEmum == null ? 0 : resEmum.getResId();
        if (resId != 0) {
            textView.setText(resId);
        } else {
            textView.setText("未知");
        }
    }


    /**
     * The value is the one argument to String.format, so format "%d items" with text 3 gives "3
     * items"; a null on either side leaves the text unchanged.
     */
    @BindingAdapter({"format", "text"})
    public static void setFormattedText(TextView textView, String format, Object text) {
        if (format != null && text != null) {
            textView.setText(String.format(format, text));
        }
    }

    /**
     * A null id sets the fixed fallback URI without a request. Otherwise the controller is
     * installed now and the image only when the AdvisorApi response reaches AvatarLoadAction;
     * every call starts a new request.
     */
    @BindingAdapter("advisorId")
    public static void setAdvisorImage(SimpleDraweeView textView, String advisor) {
        if (advisor == null) {
            textView.setImageURI(Uri.parse("http:/test.test.ttt"));
        } else {
            applyFrescoController(textView);
            LOG.debug("start binding img by advisorId:%s", advisor);
            ApiManager.createService(AdvisorApi.class)
                    .getAdvisor(advisor)
                    .subscribe(AvatarLoadAction.create(textView, advisor),
                            PrintErrorAction.getInstance());
        }
    }

    /**
     * An empty or null avatar URL falls back to the fixed URI, otherwise the URL is set; the id
     * only appears in the log.
     */
    static void bindAdvisorAvatar(SimpleDraweeView view, String id, AdvisorResponse response) {
        if (TextUtils.isEmpty(response.getAvatar())) {
            view.setImageURI(Uri.parse("http:/test.test.ttt"));
        } else {
            LOG.debug("hand binding img by advisorId:%s(url:%s)", id, response.getAvatar());
            view.setImageURI(Uri.parse(response.getAvatar()));
        }
    }

    @BindingAdapter("img")
    public static void setImageUrl(SimpleDraweeView view, String url) {
        if (url == null) {
            view.setImageURI(Uri.parse("http:/test.test.ttt"));
        } else {
            applyFrescoController(view);
            view.setImageURI(Uri.parse(url));
        }
    }

    /**
     * Unlike the SimpleDraweeView version, a null URL sets Uri.EMPTY and leaves the current
     * controller in place.
     */
    @BindingAdapter("img")
    public static void setLoadImageUrl(LoadImageView view, String url) {
        if (url == null) {
            LOG.debug("Loading img by url null");
            view.setImageURI(Uri.EMPTY);
        } else {
            LOG.debug("Loading img by url %s", url);
            applyFrescoController(view);
            view.setImageURI(Uri.parse(url));
        }
    }

    @BindingAdapter("img")
    public static void setImageUri(SimpleDraweeView view, Uri uri) {
        applyFrescoController(view);
        view.setImageURI(uri);
    }

    /**
     * Builds a controller with tap-to-retry and animation autoplay, passing the view's current
     * controller as the old one so Fresco can reuse it, and installs it.
     */
    private static void applyFrescoController(SimpleDraweeView view) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
    }


    /**
     * A first or different observable gets a new CheckedChangeListener, the old one being detached
     * first. The box is set only when its state differs, so an unchanged value does not call the
     * listener again.
     */
    @BindingAdapter("checkbox")
    public static void setCheckedObservable(CheckBox checkBox, ObservableBoolean2 observable) {
        Pair binding = (Pair) checkBox.getTag(R.id.bound_observable);
        if (binding == null || binding.first != observable) {
            if (binding != null) {
                checkBox.setOnCheckedChangeListener(null);
            }
            CompoundButton.OnCheckedChangeListener newValue = CheckedChangeListener.create(observable);
            binding = new Pair(observable, newValue);
            checkBox.setTag(R.id.bound_observable, binding);
            checkBox.setOnCheckedChangeListener(newValue);
        }
        boolean newValue = observable.getValue();
        if (checkBox.isChecked() != newValue) {
            checkBox.setChecked(newValue);
        }
    }

    /**
     * ObservableBoolean2.setValue notifies only on a real change, which ends the view-model-view
     * round trip.
     */
    static void updateObservableBoolean(ObservableBoolean2 observable, CompoundButton view, boolean checked) {
        observable.setValue(checked);
    }

    /**
     * Same tag scheme as the checkbox adapter, but the old TextWatcher is removed explicitly since
     * an EditText can hold several. Text is rewritten only when it differs, so typing that updates
     * the observable does not replace the text being edited.
     */
    @BindingAdapter("binding")
    public static void setTextBinding(EditText editText, ObservableString observable) {
        Pair<ObservableString, TextWatcher> binding = (Pair<ObservableString, TextWatcher>) editText.getTag(R.id.bound_observable);
        if (binding == null || binding.first != observable) {
            if (binding != null) {
                editText.removeTextChangedListener(binding.second);
            }
            TextWatcher newValue = new ObservableStringWatcher(observable);
            binding = new Pair<>(observable, newValue);
            editText.setTag(R.id.bound_observable, binding);
            editText.addTextChangedListener(newValue);
        }
        String newValue = observable.getValue();
        if (!editText.getText().toString().equals(newValue)) {
            editText.setText(newValue);
        }
    }

}
