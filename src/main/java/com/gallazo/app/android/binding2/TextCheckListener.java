/*
 * Marks bit 0x2 in OrderCreateBinding's dirtyFlags under its lock, then requests a rebind so the
 * text section's visibility is recomputed.
 */
package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;

class TextCheckListener implements InverseBindingListener {
    final OrderCreateBinding binding;

    TextCheckListener(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (binding) {
            binding.dirtyFlags |= 0x2L;
        }
        binding.requestRebind();
    }
}
