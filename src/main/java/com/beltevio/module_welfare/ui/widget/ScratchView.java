/*
 * Scratch-card view: a cover bitmap is drawn on top, and finger strokes erase it. Touch events
 * build a Path. Each onDraw shows the cover, paints the path into the cover bitmap with a CLEAR
 * brush, and counts the erased pixels. When more than 60 percent is erased, the view marks itself
 * scratched, stops drawing the cover, ignores further touches and notifies the ScratchListener
 * once. Nothing is drawn until setBitmap has been called.
 */
package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.ImageUtils;
import com.beltevio.module_welfare.R;

/**
 * 刮刮乐自定义VIew
 */
public class ScratchView extends View {
    private Paint paint;                    //画笔
    private Path path;
    private Bitmap bitmap;
    private Canvas canvas;
    private boolean scratched;              //是否刮开
    private int viewWidth, viewHeight;       //控件宽高
    private float touchPercent;              //触摸宽度占控件高度的比例
    /**
     * Percent of the view area used by checkCleared, which needs strictly more than this share
     * erased.
     */
    private final float threshold = 60.0f;           //刮刮卡完全刮开的阈值

    //初始化画笔
    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
        //触摸宽度占控件高度多少就显示出来
        touchPercent = array.getFloat(R.styleable.ScratchView_touch_with_percent, 0.33f);
        array.recycle();
        paint = new Paint();
        paint.setAlpha(0xff);
        // CLEAR turns every pixel under the stroke fully transparent (int value 0), which is what
        // checkCleared counts.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND); // set the join to round you want
        paint.setStrokeWidth(DensityUtil.dp2px(BaseApplication.getInstance(), 50f)); // set the paint width
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    private boolean hasStarted = false;

    //检测是否完全被刮开
    private void checkCleared() {
        int size = viewWidth * viewHeight;
        int[] pixels = new int[size];
        try {
            // getPixels throws when the requested width or height exceeds the bitmap, and the
            // check is then skipped for this frame.
            bitmap.getPixels(pixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //循环像素数组,统计黑色像素个数判断是否刮去足够多的区域
        float cleared = 0;
        for (int pixel : pixels) {
            if (pixel == Color.BLACK || pixel == 0)
                cleared++;
        }
        // Fully transparent and opaque black pixels both count as erased. Example: a 200 x 100
        // view has 20000 pixels, so 12001 erased gives 60.005 percent and passes, while exactly
        // 12000 gives 60 and does not.
        float clearedArea = cleared / viewWidth / viewHeight * 100;
        if (clearedArea > threshold && !scratched) {
            //刮开
            scratched = true;
            invalidate();
            if (listener != null) {
                listener.onScratched(this);
            }
        }
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context) {
        this(context, null);
    }

    public boolean isScratched() {
        return scratched;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        if (!scratched) {
            // The cover is drawn in its own layer, and the path is then erased into the backing
            // bitmap through this.canvas, so each stroke reaches the screen at the next redraw.
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, null); //draw bitmap
            this.canvas.drawPath(path, paint);
            canvas.restoreToCount(saveCount);
            // Runs on every redraw until scratched, scanning all viewWidth × viewHeight pixels
            // each time.
            checkCleared();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (paint != null) {
            int minDp = DensityUtil.dp2px(BaseApplication.getInstance(), 25f);
            // Example: a height of 300 px with the default 0.33 gives a 99 px stroke, unless 25 dp
            // in pixels is larger.
            paint.setStrokeWidth(Math.max(viewHeight * this.touchPercent, minDp));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false once scratched or disabled leaves the event to the parent.
        if (scratched || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new press starts a fresh path. Earlier strokes are still kept because they
                // were already erased into the bitmap.
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap == null)
            this.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_cover_def2);
        // Cropped to the size recorded by onSizeChanged, so checkCleared can read viewWidth ×
        // viewHeight pixels from it.
        this.bitmap = ImageUtils.cropCenter(this.bitmap, viewWidth, viewHeight);
        //创建一个与该View相同大小的缓存区
        canvas = new Canvas(this.bitmap);
        invalidate();
    }

    private ScratchListener listener;

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public interface ScratchListener {
        void onScratched(View view);
    }
}
