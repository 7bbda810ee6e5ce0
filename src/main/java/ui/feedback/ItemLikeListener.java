/*
 * Callbacks for page changes and for like or unlike actions on items.
 */
package ui.feedback;

public interface ItemLikeListener {

    void onPageSelected(int position);

    //点赞和取消
    void onLikeChanged(int position,boolean like);

    //点赞和取消
    void onLikeStateChanged(boolean like,int viewID);
}
