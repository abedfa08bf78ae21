/*
 * Static helpers shared across the app: dp to pixel conversion, bitmap scaling, Base64 JPEG
 * encoding for upload, and conversion between "yyyy/M/d" dates and timestamps in seconds held as
 * strings.
 */
package com.garvobex.maimaihui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 公用的工具方法
 */
public class MaiMaiHuiUtils {

	// dp转成px
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 15dp at density 1.5 gives 22.5 + 0.5 =
		// 23px.
		return (int) (dpValue * scale + 0.5f);
	}

	// 把图片缩放到给定的宽高
	public static Bitmap zoomImage(Bitmap bgimage, int newWidth, int newHeight) {
		Matrix matrix = new Matrix();
		// Each axis scales on its own, so the aspect ratio can change: 200x100 to 100x100 gives
		// factors 0.5 and 1.0.
		matrix.postScale((float) newWidth / bgimage.getWidth(), (float) newHeight / bgimage.getHeight());
		return Bitmap.createBitmap(bgimage, 0, 0, bgimage.getWidth(), bgimage.getHeight(), matrix, true);
	}

	// 图片转成上传用的Base64字符串
	public static String GetBitmapString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	// "yyyy/M/d"的日期转成秒数
	public static String gettimeString(String time) {
		try {
			// Parsing uses the device's default time zone, milliseconds become whole seconds, and
			// an unparsable string yields "0".
			return new SimpleDateFormat("yyyy/M/d").parse(time).getTime() / 1000 + "";
		} catch (ParseException e) {
			e.printStackTrace();
			return "0";
		}
	}

	// 秒数转成显示的时间
	public static String getdataString(String time) {
		// The seconds are multiplied back to milliseconds; a non-numeric string throws
		// NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time) * 1000));
	}
}
