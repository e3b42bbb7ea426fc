/*
 * Draws a fixed prompt string with a gray-to-blue gradient shader and, while started, slides that
 * gradient sideways on each frame so the text appears to shimmer. setStart stores the flag and
 * forces a redraw. onDraw then keeps asking for new frames through invalidate() for as long as the
 * flag stays true.
 */
package com.ixvozo.lock.ui.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.LockApp;

/**
 * 文字类型解锁文字
 *
 */
public class MaskedTextView extends View {
    private Paint txtPaint;
    private Shader shader;
    /**
     * Horizontal shader offset in pixels. It grows with the elapsed time on every draw, even while
     * the effect is stopped.
     */
    private float dx = 50;//位移
    private long lastTime = System.currentTimeMillis();
    private boolean start = false;

    public MaskedTextView(Context context) {
        super(context);
        init();
    }

    public MaskedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        txtPaint = new Paint();
        int blue = LockApp.getInstance().getResources().getColor(R.color.blue);
        int gray21 = LockApp.getInstance().getResources().getColor(R.color.gray21);
        txtPaint.setColor(blue);
        txtPaint.setAntiAlias(true);
        float size = LockApp.getInstance().getResources().getDimension(R.dimen.t_Size30);
        txtPaint.setTextSize(size);
        // The gradient runs 200 px from gray to blue, and MIRROR tiling repeats it back and forth,
        // so any dx value still lands on a band. Once a shader is set, it supplies the fill colour
        // instead of the plain blue.
        shader = new LinearGradient(0, 0, 200, 0, new int[]{gray21, blue},
                new float[]{0, 1}, Shader.TileMode.MIRROR);
        txtPaint.setShader(shader);
    }

    /**
     * 启动或结束文字的闪烁效果
     */
    public void setStart(boolean start) {
        this.start = start;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long curTime = System.currentTimeMillis();
        // The band moves about 1 px per 4.5 ms: 45 ms between frames adds 10 px to dx.
        float curPos = (curTime - lastTime) / 4.5f;
        dx += curPos;
        Matrix matrix = new Matrix();
        if (start) {
            matrix.setTranslate(dx, 0);
            // Calling invalidate() from onDraw schedules the next frame, which keeps the animation
            // running until setStart(false) is called.
            invalidate();
        } else {
            matrix.setTranslate(0, 0);
        }
        shader.setLocalMatrix(matrix);

        float Size100 = LockApp.getInstance().getResources().getDimension(R.dimen.Size100);
        float Size550 = LockApp.getInstance().getResources().getDimension(R.dimen.Size550);
        // The y argument is the text baseline, not the top of the text.
        canvas.drawText("向右滑动解锁", Size100, Size550, txtPaint);
        lastTime = curTime;
    }

}
