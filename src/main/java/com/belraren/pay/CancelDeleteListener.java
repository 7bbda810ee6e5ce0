/*
 * Negative-button handler for the delete-address dialog; it only dismisses the dialog and leaves
 * the address untouched.
 */
package com.belraren.pay;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    public CancelDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
