/*
 * Stand-in for DanmakuFlameMaster: drawing of styled (Spanned) text; the stand-in view draws a
 * CharSequence as it is.
 */
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
