/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the callback that
 * the stand-in DanmakuView reports to.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The view has taken its parser's items; it shows nothing until start(). */
        void prepared();

        /** The view's clock, at each frame it draws. */
        void updateTimer(DanmakuTimer timer);

        /** An item is drawn for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last item on screen has left it. */
        void drawingFinished();
    }
}
