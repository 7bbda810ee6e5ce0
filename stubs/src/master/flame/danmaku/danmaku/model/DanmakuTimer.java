/*
 * Stand-in for DanmakuFlameMaster: the view's clock, in ms since start().
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
