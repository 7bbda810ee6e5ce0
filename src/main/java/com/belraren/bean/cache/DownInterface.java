/*
 * Three-method callback contract; each call passes an index, a flag, or both.
 */
package com.belraren.bean.cache;

public interface DownInterface {
    void finish(int index, String flag);
    void delete(int index, boolean flag);
    void isPause(boolean flag);
}
