/*
 * Captures the generic type List<? extends SelectBean> so Gson can parse cached third-level rows
 * into a list.
 */
package com.belraren.main.tiku.mainlivelist;

import com.belraren.bean.SelectBean;
import com.google.gson.reflect.TypeToken;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class SelectBeanListType extends TypeToken<List<? extends SelectBean>> {
    public SelectBeanListType() {
        super();
    }
}
