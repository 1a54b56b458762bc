/*
 * Binds one advice row and opens its detail page on click. bind builds a fresh view model for each
 * Advice and keeps the Advice. openWebView later uses that Advice to fill the URL template stored
 * in Realm under module ADVICE with the advice id, the session token and the platform name, and
 * then starts a web view activity with the result.
 */
package com.gallazo.app.android.ui.advice.list.holder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.binding2.ItemAdviceBinding;
import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.advice.list.AdviceViewModel;
import com.gallazo.app.android.ui.common.activity.WebViewActivity;

import io.realm.Realm;

public class AdviceViewHolder extends RecyclerView.ViewHolder {

    private final ItemAdviceBinding binding;

    /**
     * Set only by bind, and null until the first successful bind.
     */
    private Advice advice;

    public AdviceViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        view.setOnClickListener(ItemClickListener.create(this, view));
    }

    void openWebView(View view, View clickedView) {
        // A click before any bind does nothing.
        if (advice != null) {
            // Realm is closed in finally so the instance is released even if the query or the
            // formatting throws; the url is extracted before the close.
            Realm realm = Realm.getDefaultInstance();
            String url;
            try {
                UrlBean urlBean = realm.where(UrlBean.class).equalTo("module", "ADVICE").findFirst();

                url = urlBean.format(advice.getId(), UserSession.getInstance().getToken(), "ANDROID");
            } finally {
                realm.close();
            }

            view.getContext().startActivity(WebViewActivity.newIntent(view.getContext(), url));
        }
    }

    public void bind(Advice advice) {
        // When binding is null nothing is stored, so later clicks on this row do nothing.
        if (binding != null) {
            binding.setAdvice(new AdviceViewModel(advice));
            this.advice = advice;
        }
    }
}
