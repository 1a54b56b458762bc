/*
 * Marks bit 0x4 in OrderCreateBinding's dirtyFlags under its lock, then requests a rebind so the
 * voice section's visibility is recomputed.
 */
package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;

class VoiceCheckListener implements InverseBindingListener {
    final OrderCreateBinding binding;

    VoiceCheckListener(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (binding) {
            binding.dirtyFlags |= 0x4L;
        }
        binding.requestRebind();
    }
}
