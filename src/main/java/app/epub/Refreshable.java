package app.epub;

/**
 * 列表内容变化后通知其他页面刷新
 */
public interface Refreshable {
    void refresh();
}
