/*
 * Gson type token for reading ext as a TestAnalyseBean list.
 */
package com.belraren.main.study.test

import com.belraren.bean.tikubean.TestAnalyseBean
import com.google.gson.reflect.TypeToken

class PlanTestAnalyseListType : TypeToken<List<TestAnalyseBean>>()
