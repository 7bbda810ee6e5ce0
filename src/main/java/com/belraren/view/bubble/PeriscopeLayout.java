/*
 * Floats icons upward inside a RelativeLayout. Each addBubble call adds an ImageView showing one
 * of five drawables and moves it along a curve for three seconds while fading it out. The view is
 * removed when its animation ends. Width and height cached in onMeasure drive all random
 * positions, so bubbles need a measured, nonzero size.
 */
package com.belraren.view.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.belraren.R;

import app.ui.anim.BezierEvaluator;

import java.util.Random;

public class PeriscopeLayout extends RelativeLayout {
    public int width;
    public int height;
    public Interpolator linearInterpolator = new LinearInterpolator();
    public Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    public Drawable[] drawables;
    public Interpolator[] interpolators;
    /**
     * Size of the most recently added drawable; addBubble sets these before createBezierAnimator
     * reads them for the start point.
     */
    public int drawableWidth;
    public int drawableHeight;
    public RelativeLayout.LayoutParams layoutParams;
    public Random random = new Random();

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables();
    }

    /**
     * 添加 bubble
     */
    public void addBubble() {
        // width stays 0 until onMeasure runs, and random.nextInt(0) would throw, so calls are
        // skipped until then; height must also be positive, since randomPoint calls
        // nextInt(height).
        if (width > 0) {
            ImageView imageView = new ImageView(getContext());
            // nextInt(5) picks evenly among the five drawables from loadDrawables, so this bound
            // and the array size must change together.
            Drawable drawable = drawables[random.nextInt(5)];

            drawableHeight = drawable.getIntrinsicHeight();
            drawableWidth = drawable.getIntrinsicWidth();
            // The params center the icon at the bottom at its intrinsic size; the update listener
            // then overrides the position with setX and setY.
            layoutParams = new RelativeLayout.LayoutParams(drawableWidth, drawableHeight);
            layoutParams.addRule(CENTER_HORIZONTAL, TRUE);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            imageView.setImageDrawable(drawable);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);

            Animator animator = createAnimator(imageView);
            // Removing the view at the end stops finished bubbles piling up as children.
            animator.addListener(new RemoveViewListener(imageView));
            animator.start();
        }
    }

    /**
     * 创建差值器动画
     */
    public final Animator createAnimator(View target) {
        //画bezie曲线
        ValueAnimator bezierValueAnimator = createBezierAnimator(target);

        //播放动画
        AnimatorSet animatorSet = new AnimatorSet();
        // The set holds only the curve animator, and the set's interpolator is applied to it, so
        // position and fade advance evenly over 3000 ms.
        animatorSet.playSequentially(bezierValueAnimator);
        animatorSet.setInterpolator(linearInterpolator);
        animatorSet.setTarget(target);


        return animatorSet;
    }

    /**
     * 初始化贝赛尔曲线动画
     */
    public final ValueAnimator createBezierAnimator(View target) {

        // An upper-half point from randomPoint(2) and a lower-half point from randomPoint(1) are
        // handed to BezierEvaluator, which yields each frame's point between the start and end
        // points below.
        BezierEvaluator evaluator = new BezierEvaluator(randomPoint(2), randomPoint(1));

        // Start x is (width - drawableWidth) * 2 / 3 in integer math, so width 900 with a 90 px
        // icon gives 540. Start y puts the icon's bottom on the bottom edge. The end is a random x
        // in [0, getWidth()) at y 0.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF((width - drawableWidth) * 2 / 3, height - drawableHeight), new PointF(random.nextInt(getWidth()), 0));
        animator.addUpdateListener(new AlphaUpdateListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);

        return animator;
    }

    /**
     * Type 1 gives a random point in the lower half, so height 800 gives y from 400 to 799. Type 2
     * gives a point in the upper half, y from 0 to 399. Any other type leaves (0, 0).
     */
    public final PointF randomPoint(int type) {
        PointF pointF = new PointF();

        switch (type) {
            case 1:
                pointF.x = random.nextInt(width);
                pointF.y = height / 2 + random.nextInt(height) / 2;
                break;
            case 2:
                pointF.x = random.nextInt(width);
                pointF.y = random.nextInt(height) / type;
                break;
        }

        return pointF;
    }



    /**
     * The five drawables are loaded once, in the constructor, and each bubble that picks the same
     * index shows the same Drawable instance.
     */
    public final void loadDrawables() {
        drawables = new Drawable[5];
        Drawable a = getResources().getDrawable(R.mipmap.ic_big);
        Drawable b = getResources().getDrawable(R.mipmap.ic_fire);
        Drawable c = getResources().getDrawable(R.mipmap.ic_lips);
        Drawable d = getResources().getDrawable(R.mipmap.ic_money);
        Drawable e = getResources().getDrawable(R.mipmap.ic_rocket);
        drawables[0]=a;
        drawables[1]=b;
        drawables[2]=c;
        drawables[3]=d;
        drawables[4]=e;




        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for addBubble and randomPoint; both stay 0 until the first measure pass.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public class RemoveViewListener extends AnimatorListenerAdapter {
        public View view;

        public RemoveViewListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Calls the enclosing layout's removeView, so a bubble detaches itself when its
            // animation ends or is cancelled.
            removeView(view);
        }
    }

    public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public View view;

        public AlphaUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // setX and setY override the layout position, and alpha falls linearly from 1 to 0
            // with the fraction, so the icon is invisible when it reaches the top.
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
            // 设置透明度
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }
}
