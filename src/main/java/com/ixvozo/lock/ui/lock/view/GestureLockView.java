/*
 * Touch handling and drawing share the joined list. onTouchEvent fills the list as the finger
 * moves and asks for a redraw after every event. onDraw then draws lines between the joined points
 * in order, plus a last line to the finger. Point centres and the hit radius come from the current
 * width and height, so the grid scales with the view.
 */
package com.ixvozo.lock.ui.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 grid of points. A drag joins each point it passes, once; on release the joined points'
 * indices (0 to 8, row by row) in order make the key. In guider mode the key goes to
 * OnGestureKey, otherwise OnGestureFinish tells whether it equals the key set with setKey. The
 * grid then clears for the next try.
 */
public class GestureLockView extends View {
	private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<Integer> joined = new ArrayList<Integer>();
	private float fingerX, fingerY;
	private boolean guider;
	private String key;
	private OnGestureFinishListener listener;

	public interface OnGestureFinishListener {
		void OnGestureKey(String key);

		void OnGestureFinish(boolean success);
	}

	public GestureLockView(Context context) {
		super(context);
		init();
	}

	public GestureLockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GestureLockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		pointPaint.setColor(Color.WHITE);
		linePaint.setColor(Color.rgb(0x29, 0xB6, 0xF6));
		linePaint.setStrokeWidth(8);
	}

	public void setGuider(boolean guider) {
		this.guider = guider;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setOnGestureFinishListener(OnGestureFinishListener listener) {
		this.listener = listener;
	}

	/**
	 * The column is index % 3 and the row is index / 3, and a centre sits at (2·col+1)/6 of the
	 * side. Index 5 on a 600-wide view: column 2, so x = 600·5/6 = 500.
	 */
	private float centerX(int index) {
		return getWidth() * (index % 3 * 2 + 1) / 6f;
	}

	private float centerY(int index) {
		return getHeight() * (index / 3 * 2 + 1) / 6f;
	}

	/**
	 * A finger joins a point within a tenth of the smaller side: 60 pixels on a 600×900 view,
	 * while the drawn dot's radius is half that.
	 */
	private float radius() {
		return Math.min(getWidth(), getHeight()) / 10f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The position is kept for every action so onDraw can draw the trailing line.
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			joined.clear();
			// Falls through: the point under the press is joined too.
		case MotionEvent.ACTION_MOVE:
			// Only points within reach of the current position are joined. contains keeps an index
			// from joining twice, and a point the finger skips between two move events is not
			// joined.
			for (int i = 0; i < 9; i++) {
				if (!joined.contains(i)
						&& Math.hypot(fingerX - centerX(i), fingerY - centerY(i)) <= radius()) {
					joined.add(i);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Dragging across the top row and then down the right column gives "01258". A release
			// with nothing joined gives an empty key.
			StringBuilder sb = new StringBuilder();
			for (int i : joined) {
				sb.append(i);
			}
			// Cleared before the listener runs, so the invalidate below draws a bare grid whatever
			// the listener does.
			joined.clear();
			if (listener != null) {
				if (guider) {
					listener.OnGestureKey(sb.toString());
				} else {
					// If setKey was never called, key is null and equals gives false for every
					// gesture.
					listener.OnGestureFinish(sb.toString().equals(key));
				}
			}
			break;
		default:
			break;
		}
		invalidate();
		// Returning true claims the whole gesture, so MOVE and UP events keep arriving.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < joined.size(); i++) {
			int p = joined.get(i);
			// The last joined point's line goes to the finger. After UP the list is empty and no
			// lines are drawn.
			float toX = i + 1 < joined.size() ? centerX(joined.get(i + 1)) : fingerX;
			float toY = i + 1 < joined.size() ? centerY(joined.get(i + 1)) : fingerY;
			canvas.drawLine(centerX(p), centerY(p), toX, toY, linePaint);
		}
		for (int i = 0; i < 9; i++) {
			canvas.drawCircle(centerX(i), centerY(i), radius() / 2, pointPaint);
			// A joined point gets a smaller dot in the line colour over its white one.
			if (joined.contains(i)) {
				canvas.drawCircle(centerX(i), centerY(i), radius() / 4, linePaint);
			}
		}
	}
}
