/*
 * Builds an endless image carousel: one ImageView per URL plus a row of small dots, shown in a
 * ViewPager whose page count is Integer.MAX_VALUE and whose positions wrap by modulo. A background
 * thread posts a message every time seconds, and the handler moves the pager forward one page. The
 * page listener then moves the enabled dot. Callers take the layout from getView and add it to
 * their screen. Detaching it from the window sets isStop, which ends the thread.
 */
package com.garvobex.maimaihui.myview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garvobex.maimaihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddAd {
	RelativeLayout layout;

	private ViewPager mViewPager;
	Context context;
	private LinearLayout llPointGroup;
	private List<ImageView> mImageList;
	private int previousEnabledPoint = 0;
	/**
	 * Volatile so the timer thread sees the flag that the detach listener sets on the UI thread.
	 */
	private volatile boolean isStop = false;
	LayoutInflater inflater;
	String[] imageUrls;
	final int time;
	Handler handler;
	int height;
	public AddAd(Context context, int time,String[] imageUrls) {
		this.imageUrls=imageUrls;
		this.context = context;
		inflater = LayoutInflater.from(context);
		init();
		this.time = time;

		// Built with no Looper argument, so it binds to the constructing thread's looper;
		// construct on the main thread so page changes run there.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				}
			}
		};
		// 广告离开窗口（界面关闭）时停止翻页
		layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				isStop = true;
			}
		});
		// 每隔time秒发送一次翻页消息
		new Thread() {
			public void run() {
				// isStop is read only before each sleep, so one more message can be sent after
				// detaching. An interrupted sleep still sends its message.
				for (int x = 0; x < Integer.MAX_VALUE && !isStop; x++) {
					try {
						Thread.sleep(time * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			};
		}.start();

	}

	private void init() {
		layout = (RelativeLayout) inflater.inflate(R.layout.layout_ad, null);
		llPointGroup = (LinearLayout) layout.findViewById(R.id.ad_point_group);
		mImageList = new ArrayList<ImageView>();

		// imageUrls needs at least one entry: with none, the dot lookup below returns null, and
		// the modulo further down divides by zero.
		for (int i = 0; i < imageUrls.length; i++) {
			ImageView mImageView = new ImageView(context);
			mImageView.setScaleType(ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(imageUrls[i], mImageView);
			mImageList.add(mImageView);

			// 加入点
			View view = new View(context);
			view.setBackgroundResource(R.drawable.point_backgroud);

			// Dot size and margin are in pixels: 5 by 5, with 10 to the left.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5,
					5);
			params.leftMargin = 10;
			view.setLayoutParams(params);
			view.setEnabled(false);
			llPointGroup.addView(view);
		}
		mViewPager = (ViewPager) layout.findViewById(R.id.adviewpager);
		mViewPager.setAdapter(new MyAdapter());

		llPointGroup.getChildAt(0).setEnabled(true);

		mViewPager.setOnPageChangeListener(new MyListener());

		// Starts near the middle, rounded down to a multiple of the image count so that position
		// modulo size is 0 and matches the first dot. With 4 images, 1073741823 minus 3 gives
		// 1073741820.
		int item = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2
				% mImageList.size();
		mViewPager.setCurrentItem(item);

	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		// 删除
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// 得到图片，加入viewpager；图片少于三张时相邻的页会用到同一个ImageView，另建一个
			ImageView imageView = mImageList.get(position % mImageList.size());
			if (imageView.getParent() != null) {
				imageView = new ImageView(context);
				imageView.setScaleType(ScaleType.FIT_XY);
				ImageLoader.getInstance().displayImage(imageUrls[position % imageUrls.length], imageView);
			}
			imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							Toast.makeText(
									context,
									"这是第"
											+ position % mImageList.size()
											+ "张图片", Toast.LENGTH_LONG).show();
						}
					});
			container.addView(imageView);
			return imageView;
		}
	}

	private class MyListener implements OnPageChangeListener {

		// 滑动结束的
		@Override
		public void onPageSelected(int position) {

			// Maps the endless position back to an image index, so position 1073741821 with 4
			// images selects dot 1.
			int newPosition = position % mImageList.size();
			// 不断获得新的，前一个变为false
			llPointGroup.getChildAt(previousEnabledPoint).setEnabled(false);
			llPointGroup.getChildAt(newPosition).setEnabled(true);
			previousEnabledPoint = newPosition;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	public View getView() {
		return layout;
	}

}
