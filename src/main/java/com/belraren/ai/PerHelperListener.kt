package com.belraren.ai

import com.belraren.helper.PerHelper

// Permission result callback that ignores both outcomes
class PerHelperListener:PerHelper.PermissionCallback{
    override fun onGranted() {

    }

    /**
     * Denial reaches no caller; pass another callback where the outcome matters.
     */
    override fun onDenied() {

    }

}
