/*
 * Stand-in for DanmakuFlameMaster: a set of comments, as a parser hands them to the view.
 */
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    List<BaseDanmaku> items();
}
