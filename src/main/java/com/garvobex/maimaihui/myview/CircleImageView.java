/*
 * Draws its bitmap clipped to a circle centred in the view, with an optional stroked ring whose
 * width and colour come from border_width and border_color (defaults 0 and black). Anything other
 * than a BitmapDrawable, or a view not yet laid out, falls back to plain ImageView drawing.
 */
package com.garvobex.maimaihui.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garvobex.maimaihui.R;

/*
 * 画成圆形的ImageView，可带一圈边框（border_width, border_color）
 */
public class CircleImageView extends ImageView {

	int borderWidth;
	Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
		// recycle must follow both reads, because the typed array cannot be used after it.
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (!(drawable instanceof BitmapDrawable) || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		// The larger ratio makes the bitmap cover the whole view: a 100x100 view over a 200x400
		// bitmap gives max(0.5, 0.25) = 0.5, so the image becomes 100x200. No offset is applied,
		// so it is aligned top-left and the overflow past the bottom is cut off.
		float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth, paint);
		if (borderWidth > 0) {
			// The stroke is centred half a border inside the edge: with radius 50 and border 4,
			// the image fills radius 46 and the ring spans 46 to 50.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
		}
	}
}
