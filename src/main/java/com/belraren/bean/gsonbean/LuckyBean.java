/*
 * Declares an empty class with no fields or methods.
 */
package com.belraren.bean.gsonbean;

public class LuckyBean {
}
