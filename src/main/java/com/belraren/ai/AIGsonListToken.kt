/*
 * Captures ArrayList<AIGson> as a full generic type so Gson can parse JSON arrays into it.
 */
package com.belraren.ai

import com.belraren.bean.ai.AIGson
import com.google.gson.reflect.TypeToken

class AIGsonListToken : TypeToken<ArrayList<AIGson>>() {

}
