/*
 * Positive-button handler for the delete-address dialog. It reaches the owning AddressActivity
 * through the listener's adapter and deletes that listener's bound address.
 */
package com.belraren.pay;

import android.content.DialogInterface;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteListener.adapter.activity.deleteAddress(deleteListener.bean);
    }
}
