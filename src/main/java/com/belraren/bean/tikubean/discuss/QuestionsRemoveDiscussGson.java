package com.belraren.bean.tikubean.discuss;

/**
 *删除讨论
 */

public class QuestionsRemoveDiscussGson {
}
