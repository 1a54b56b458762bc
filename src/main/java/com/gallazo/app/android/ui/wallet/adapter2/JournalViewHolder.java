/*
 * Shows one bill journal entry in a RecyclerView row through data binding. The constructor binds
 * the row's view once, and each bindJournal call wraps the journal in a new JournalItemViewModel
 * and hands it to that binding.
 */
package com.gallazo.app.android.ui.wallet.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.binding2.ItemBillDetailBinding;
import com.gallazo.app.android.network.response.JournalResponse;
import com.gallazo.app.android.ui.wallet.viewmodel.JournalItemViewModel;

public class JournalViewHolder extends RecyclerView.ViewHolder {

  private final ItemBillDetailBinding binding;

  public JournalViewHolder(View itemView) {
    super(itemView);
    binding = DataBindingUtil.bind(itemView);
  }

  public void bindJournal(JournalResponse.Journal journal) {
    // A fresh view model is built on every call, so a recycled holder shows only its latest
    // journal. The null check skips binding when DataBindingUtil returned no binding for itemView.
    JournalItemViewModel viewModel = new JournalItemViewModel(journal);
    if (binding != null) {
      binding.setViewModel(viewModel);
    }
  }
}
