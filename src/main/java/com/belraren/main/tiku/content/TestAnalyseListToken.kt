package com.belraren.main.tiku.content

import com.belraren.bean.tikubean.TestAnalyseBean
import com.google.gson.reflect.TypeToken

//用于TypeToken解析
class TestAnalyseListToken : TypeToken<List<TestAnalyseBean>>()
