/*
 * Animator evaluator that moves a point along a cubic Bezier curve from the animation's start
 * value to its end value, bent by two fixed control points given at construction.
 */
package app.ui.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    //控制点
    public PointF startPoint,endPoint;

    public  BezierEvaluator(PointF startPoint,PointF endPoint){
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * 三阶贝塞尔曲线
     * @param t 时间百分比
     * @param startValue 起始点坐标
     * @param endValue 结束点坐标
     */
    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {
        // u is the remaining fraction. The weights u³, 3tu², 3t²u and t³ sum to 1, so t=0 returns
        // the start value and t=1 the end value; at t=0.5 the weights are 0.125, 0.375, 0.375 and
        // 0.125.
        final float u = 1-t;
        PointF result = new PointF();
        result.x =  startValue.x*u*u*u  + 3*t*u*u*startPoint.x + 3*t*t*u*endPoint.x
                + t*t*t*endValue.x;
        result.y = u*u*u*startValue.y + 3*t*u*u*startPoint.y + 3*t*t*u*endPoint.y
                + t*t*t*endValue.y;

        return result;
    }
}
