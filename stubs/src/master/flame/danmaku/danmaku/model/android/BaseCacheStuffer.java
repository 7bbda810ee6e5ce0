/*
 * Stand-in for DanmakuFlameMaster: how comments are drawn. The stand-in view draws text itself; the
 * Proxy is told when an item is first drawn and when it is let go.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
