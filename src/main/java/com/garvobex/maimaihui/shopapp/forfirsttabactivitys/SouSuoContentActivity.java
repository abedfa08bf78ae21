/*
 * Search results screen: loads matching goods ten per page into linkedList and shows them in a
 * pull-to-refresh list, while a bottom bar shows cart totals computed from the local SQLite
 * "goods" table. Pulling down or pressing search resets to page 1 (request code 1, which replaces
 * the list); pulling up asks for the next page (code 2, which appends) only while mindex*10 is
 * below the server's searchCount. UI updates go through handler messages: 1 rebuilds the list and
 * ends the refresh, 3 only rebuilds it, 88 recomputes cart totals; the list and popup adapters
 * receive the handler so they can post these too. When the list adapter reports an add-to-cart
 * tap, an icon flies from the tapped spot to the cart icon in a transparent overlay, which is
 * emptied once no flight animation is running.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.GoodsPopListAdapter;
import com.garvobex.maimaihui.adapter.SouSuoContentAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**搜索结果页面*/
public class SouSuoContentActivity extends MyBaseActivity implements View.OnClickListener,MyHttpResultCallback{
	ImageView returnImageView;
	EditText editText;
	TextView textView,allmoneyTextView,allnumberTextView,senmoney,startmoney,paymoney;
	SouSuoContentAdapter adapter;
	/**
	 * Cart icon: toggles the cart popup and is the end point of the flying-icon animation.
	 */
	ImageView goodscar;
	SharedPreferences mPreferences;
	/**
	 * Starts as the keyword passed in by the previous screen and is replaced by the edit box text
	 * when the search button is pressed.
	 */
	String searchContent="";
	/**
	 * List inside the cart popup; assigned when the popup is first built.
	 */
	ListView goodspopListView;
	/**搜索结果有多少条*/
	int allnumber=0;
	/**搜索时多少页*/
	int mindex=1;
	PullToRefreshListView listView;
	/**购物车的popwindow*/
	PopupWindow goodsPopupWindow;
	/**数据库里面的所有商品个数集合*/
	String[] sqlnumber;
	/**数据库里面的所有商品价格集合*/
	String[] sqlmoney;
	private FrameLayout animation_viewGroup;
	/**加入购物车动画的时间为1秒*/
	private int AnimationDuration=1000;
	/**正在进行的加入购物车动画的个数*/
	private int number=0;
	/**动画层是否需要清空*/
	private boolean isClean=false;
	/**
	 * Results from every page loaded so far; cleared only when a page-1 reply succeeds.
	 */
	LinkedList<JSONObject> linkedList=new LinkedList<JSONObject>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sou_suo_content);
		searchContent=getIntent().getStringExtra("searchContent");
		init();
	}
	/**初始化控件*/
	@SuppressLint("ResourceAsColor") private void init() {
		listView=(PullToRefreshListView)findViewById(R.id.sousuogoods_listview);
		returnImageView=(ImageView)findViewById(R.id.content_sousuo_retern_imageview);
		returnImageView.setOnClickListener(this);
		
		editText=(EditText)findViewById(R.id.content_sousuo_editextview_context);
		
		textView=(TextView)findViewById(R.id.content_sousuo_suosuo_button);
		textView.setOnClickListener(this);
		
		mPreferences=getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
		
		goodscar=(ImageView)findViewById(R.id.sousuo_content_gooscar);
		goodscar.setOnClickListener(this);
		
		allnumberTextView=(TextView)findViewById(R.id.sousuo_content_allgoodsnumber);
		allmoneyTextView=(TextView)findViewById(R.id.sousuo_content_allgoodsmoney);
		senmoney=(TextView)findViewById(R.id.sousuo_content_sendmoney);
		
		startmoney=(TextView)findViewById(R.id.sousuo_content_startmoney);
		paymoney=(TextView)findViewById(R.id.sousuo_content_paymoney);
		paymoney.setOnClickListener(this);
		/**刷新购物车的数量跟金额*/
		handler.sendEmptyMessage(88);
		/**初始化动画layout*/
		animation_viewGroup=createAnimLayout();
		/**请求接口回去数据跟刷新数据*/
		GotohttpContent(mindex);
		// The first page request is already sent before the refresh listeners are attached.
		pulltofreshinit();
	}
	/**下拉刷新*/
	private void pulltofreshinit() {
		// BOTH enables pull-down (reload page 1) and pull-up (next page).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		//下拉刷新时候的文字显示
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);  
        startLabels.setPullLabel("请下拉刷新...");// 刚下拉时显示的字  
          
        startLabels.setRefreshingLabel("正在载入...");  
          
        startLabels.setReleaseLabel("请放开刷新...");  
	    //上拉加载的时候的文字显示
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);  
        endLabels.setPullLabel("请上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");    
        endLabels.setReleaseLabel("请放开刷新...");  
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				mindex=1;
				GotohttpContent(mindex);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				// With searchCount 25: after page 1, 10<25 loads page 2; after page 2, 20<25 loads
				// page 3; after page 3, 30<25 fails, so message 1 just ends the refresh spinner.
				if (mindex*10<allnumber) {
					mindex++;
					GotohttpContent(mindex);
				}else {
					handler.sendEmptyMessage(1);
				}
			}
		});
	}
	/**获的搜索结果
	 * @param index 当前页数
	 */
	private void GotohttpContent(int index) {
		HashMap<String, String> parmes=new HashMap<String, String>();
		// The "stgcid" preference is sent under the key "stid"; unset values go as empty strings.
		parmes.put("stid", mPreferences.getString("stgcid", ""));
		parmes.put("shopid", mPreferences.getString("shopid", ""));
		parmes.put("searchContent", searchContent);
		parmes.put("pageNumber", "10");
		parmes.put("pageIndex",index+"");
		// Code 1 for the first page, 2 for later ones; the callback uses it to replace or append,
		// and to step mindex back when a later page fails.
		new MyHttpRequest().UsePostOrGet(parmes, "http://mall.example/ShopInterface/Shop/searchGoods",
				SouSuoContentActivity.this, index==1?1:2,SouSuoContentActivity.this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content_sousuo_retern_imageview:
			finish();
			break;
		/**显示出购物车的popwindow*/
		case R.id.sousuo_content_gooscar:
			getgoodscarpopwind();
			break;
		case R.id.sousuo_content_paymoney:
			Intent intent=new Intent(SouSuoContentActivity.this,GoodsDingDanActivity.class);
			startActivity(intent);
			break;
		/**清空购物车*/
		case R.id.removeallgoods_layout:
			gotomoveallgoods();
			break;
		case R.id.content_sousuo_suosuo_button:
			searchContent=editText.getText().toString();
			mindex=1;
			GotohttpContent(mindex);
			break;
		default:
			break;
		}
	}
	/**清空购物车的所有商品*/
	private void gotomoveallgoods() {
		// Creates the table if it is missing so the delete below also works before anything was
		// ever added.
		SQLiteDatabase db=openOrCreateDatabase("maimaihui.db", Context.MODE_PRIVATE, null);
		/*创建表
		 * primary key主键  autoincrement自增长标识
	     * not null字段不能为空*/
		String sql="create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)";
		//执行sql
		db.execSQL(sql);
		String sql2="delete from goods";
		db.execSQL(sql2);
		db.close();
		/**商品数量按钮刷新*/
		handler.sendEmptyMessage(88);
		/**更新商品信息*/
		handler.sendEmptyMessage(3);
		// The clear button is tapped while the popup is showing, so this toggle closes it.
		getgoodscarpopwind();
	}
	/**获的购物车并显示popwindo*/
	@SuppressWarnings("deprecation")
	private void getgoodscarpopwind() {
		// The popup is built once and reused; later calls only toggle it between shown and
		// dismissed.
		if (goodsPopupWindow==null) {
			goodsPopupWindow=new PopupWindow();
			View view=LayoutInflater.from(SouSuoContentActivity.this).inflate(R.layout.goodscar_list_popowind, null);
			LinearLayout removalllayout=(LinearLayout)view.findViewById(R.id.removeallgoods_layout);
			removalllayout.setOnClickListener(SouSuoContentActivity.this);
			goodspopListView=(ListView)view.findViewById(R.id.goodscar_popwind_listview);
			goodsPopupWindow.setContentView(view);
			goodsPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			goodsPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			goodsPopupWindow.setOutsideTouchable(true);
		}
		if (goodsPopupWindow.isShowing()) {
			goodsPopupWindow.dismiss();
		}else {
			// A fresh adapter each time it opens, so it reflects the current cart; it gets the
			// handler so it can post refresh messages.
			goodspopListView.setAdapter(new GoodsPopListAdapter(SouSuoContentActivity.this,handler));
			View layout=LayoutInflater.from(SouSuoContentActivity.this).inflate(R.layout.activity_sou_suo_content, null);
			//显示在底部
			goodsPopupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, MaiMaiHuiUtils.dip2px(SouSuoContentActivity.this, 50));
		}
	}
	Handler handler=new Handler(){

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				gotodolistview();
				// Ends the spinner for both pull directions, including the pull-up case with no
				// more pages.
				listView.onRefreshComplete();
				break;
			/**重新刷新商品列表*/
			case 3:
				gotodolistview();
				break;
			/**获得购物车所有数据并设置数量跟金额*/
			case 88:
				getallgoods();
				break;
			default:
				break;
			}
		};
	};
	/**带动画的adapter*/
	private void gotodolistview() {
		// Rebuilt on every refresh over the shared linkedList; it gets the handler so it can post
		// messages back to this screen.
		adapter=new SouSuoContentAdapter(SouSuoContentActivity.this, linkedList,handler);
		//设置监听    
        adapter.SetOnSportsListener(new OnSportsListener() {  
            @Override  
            public void onSportsListener(Drawable drawable, int[] start_location) {  
            //start_location 代表的是按钮点击事件所在的位置坐标  
                doAnim(drawable, start_location);  
            }  
        });  
		//加载下一页时留在原来的位置
		int first=listView.getRefreshableView().getFirstVisiblePosition();
		listView.setAdapter(adapter);
		if (mindex>1) {
			listView.getRefreshableView().setSelection(first);
		}
	}
	/**获得购物车所有数据并设置数量跟金额*/
	@SuppressLint("DefaultLocale") public void getallgoods() {
		SQLiteDatabase db=openOrCreateDatabase("maimaihui.db", Context.MODE_PRIVATE, null);
		//创建表
		String sql="create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)";
		//执行sql
		db.execSQL(sql);
		//查询所有数据
		Cursor cs=db.rawQuery("select * from  goods where  _id>0", null);
		// Both arrays are sized to the row count and filled in cursor order, so index i refers to
		// the same cart row in each.
		int listleght=cs.getCount();
		sqlnumber=new String[listleght];
		sqlmoney=new String[listleght];
		//在所有数据中获得数据
		int positon=0;
		while (cs.moveToNext()) {
			sqlmoney[positon]=cs.getString(cs.getColumnIndex("money"));
			sqlnumber[positon]=cs.getString(cs.getColumnIndex("number"));
			positon++;
		}
		// This local count of cart items shadows the field of the same name that holds the search
		// result count.
		int allnumber=0;
		double allmoney=0;
		/**保留两位小数*/
		DecimalFormat fnum = new DecimalFormat("#.##");
		//算出所有数量，算出所有价格
		for (int i = 0; i < sqlnumber.length; i++) {
			allnumber+=Integer.parseInt(sqlnumber[i]);
			// Number and price are stored as text and parsed here; rows (2, "3.5") and (1, "10")
			// give allnumber 3 and allmoney 17.0, which "#.##" shows as "17" (3.456 would show as
			// "3.46").
			allmoney=allmoney+Double.valueOf(sqlmoney[i])*Integer.parseInt(sqlnumber[i]);
		}
		//判断数量是否为0 如果为0显示在多少多少钱在做送和0多少钱做送，如果有数量的话则显示多少多少钱打包
		if (allnumber==0) {
			// An empty cart shows zero delivery fee and the minimum-order label and hides the pay
			// button; otherwise the label is swapped for the pay button.
			senmoney.setText("配送费¥0元");
			startmoney.setText("¥0元起送");
			startmoney.setVisibility(View.VISIBLE);
			paymoney.setVisibility(View.GONE);
		}else {
			startmoney.setVisibility(View.GONE);
			senmoney.setText("打包费¥0元");
			paymoney.setVisibility(View.VISIBLE);
		}
		if (allnumber>=999) {
			// The badge caps at 999 even though the real count can be higher.
			allnumberTextView.setText("999");
		}else {
			allnumberTextView.setText(allnumber+"");
		}
		allmoneyTextView.setText(fnum.format(allmoney)+"");
		cs.close();
		db.close();
	}
	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject joJsonObject=new JSONObject(string);
			if (joJsonObject.getInt("status")==1) {
				JSONObject contentJsonObject=joJsonObject.getJSONObject("content");
				// Updated from every successful reply; the pull-up check compares mindex*10
				// against it.
				allnumber=contentJsonObject.getInt("searchCount");
				final JSONArray jsonArray=contentJsonObject.getJSONArray("searchResult");
				if (httpresultcode==1) {
					// A page-1 reply replaces earlier results; a later page only appends.
					linkedList.clear();
				}
				for (int i = 0; i < jsonArray.length(); i++) {
					linkedList.add(jsonArray.getJSONObject(i));
				}
				handler.sendEmptyMessage(1);
			}else {
				ShowToast(joJsonObject.getString("content"));
				listView.onRefreshComplete();
				// Undoing the increment made by pull-up means the next pull-up asks for the same
				// page again.
				if (httpresultcode==2) mindex--;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listView.onRefreshComplete();
			if (httpresultcode==2) mindex--;
		}
	}
	
	private void doAnim(Drawable drawable, int[] start_location) {  
		  // isClean set means the overlay is waiting to be emptied, so it is cleared before the
		  // new icon is added; if clearing throws, isClean stays true and the next tap tries
		  // again.
		  if (!isClean) {  
		      // 开始掉落动画  
		      setAnim(drawable, start_location);  
		    } else {  
		      // 清除动画  
		      try {  
		      animation_viewGroup.removeAllViews();  
		      isClean = false;  
		      // 开始掉落  
		      setAnim(drawable, start_location);  
		    } catch (Exception e) {  
		      e.printStackTrace();  
		       isClean = true;  
		     }  
		}  
	}
	private FrameLayout createAnimLayout() {  
		// The overlay goes on top of the window's decor view at full size with a transparent
		// background, so flying icons draw above every other view on screen.
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();  
		FrameLayout animLayout = new FrameLayout(this);   
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(  
		LinearLayout.LayoutParams.MATCH_PARENT,  
		LinearLayout.LayoutParams.MATCH_PARENT);  
		animLayout.setLayoutParams(lp);  
		animLayout.setBackgroundResource(android.R.color.transparent);  
		rootView.addView(animLayout);  
		return animLayout;  
	}
	  private View addViewToAnimLayout(final ViewGroup vg, final View view,  
	      int[] location) {  
	    int x = location[0];  
	    int y = location[1];  
	    vg.addView(view);  
	    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(  
	     dip2px(this, 90), dip2px(this, 90));  
	    lp.leftMargin = x;  
	    lp.topMargin = y;  
	    view.setPadding(5, 5, 5, 5);  
	    view.setLayoutParams(lp);  
	    return view;  
	}  
	  private int dip2px(Context context, float dpValue) {  
		float scale = context.getResources().getDisplayMetrics().density;  
		// Converts dp to pixels with rounding: at density 2.0, 90dp gives 180.5, truncated to 180.
		return (int) (dpValue * scale + 0.5f);  
	}
	private void setAnim(Drawable drawable, int[] start_location) {  
	    // Shrinks from half size to nothing, pivoting about a point 10% across and 10% down the
	    // icon.
	    Animation mScaleAnimation = new ScaleAnimation(0.5f, 0.0f, 0.5f, 0.0f,  
	      Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF,  
	      0.1f);  
	    mScaleAnimation.setDuration(AnimationDuration);  
	    mScaleAnimation.setFillAfter(true);  
	    ImageView iview = new ImageView(this);  
	    iview.setImageDrawable(drawable);    
	    final View view = addViewToAnimLayout(animation_viewGroup, iview,  
	      start_location);  
	    view.setAlpha(0.6f);  
	    // 计算位移  
	    int[] end_location = new int[2];  
		goodscar.getLocationInWindow(end_location);
		
	    int endX = end_location[0];  
	    // X ends at the cart icon's horizontal centre, starting 30dp left of the tap; Y runs from
	    // the tap down to the cart's top edge. With a tap at (100,800) and a 60px-wide cart at
	    // (300,1500): X goes from -30dp to 230 and Y from 0 to 700.
	    int endY = end_location[1] - start_location[1];  
	    Animation mTranslateAnimation = new TranslateAnimation(-dip2px(this,  
	      30), endX - start_location[0] + goodscar.getWidth() / 2, 0, endY);  
	    Animation mRotateAnimation = new RotateAnimation(0, 180,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);  
	    mRotateAnimation.setDuration(AnimationDuration);  
	    mTranslateAnimation.setDuration(AnimationDuration);  
	    // true makes the three animations share one interpolator.
	    AnimationSet mAnimationSet = new AnimationSet(true);  
	    // Keeps the icon at its end state until the overlay is emptied.
	    mAnimationSet.setFillAfter(true);  
	    mAnimationSet.addAnimation(mRotateAnimation);  
	    mAnimationSet.addAnimation(mScaleAnimation);  
	    mAnimationSet.addAnimation(mTranslateAnimation);  
	    mAnimationSet.setAnimationListener(new Animation.AnimationListener() {

	      @Override  
	      public void onAnimationStart(Animation animation) {  
	        // Counts flights in progress, so the overlay is only emptied once the last one ends.
	        number++;  
	      }  
	      @Override  
	      public void onAnimationRepeat(Animation animation) {  
	      }  
	      @Override  
	      public void onAnimationEnd(Animation animation) {  
	        number--;  
	       if (number == 0) {  
	        isClean = true;  
	           // Removal is queued to myHandler rather than done in this callback, so it runs
	           // after the animation's end handling returns.
	           myHandler.sendEmptyMessage(0);  
	       }  
	     }
	    });  
		view.startAnimation(mAnimationSet);  
	}  
	private Handler myHandler = new Handler() {  
	    public void handleMessage(android.os.Message msg) {  
	      switch (msg.what) {  
	      case 0:  
	        try {  
	          animation_viewGroup.removeAllViews();  
	          } catch (Exception e) {  
	          }  
	          // Clearing is done, so the next tap animates without emptying the overlay first.
	          isClean = false;  
	          break;  
	        }  
	      };  
	    };  
	//防止OOM机制
	public void onLowMemory() {  
	    // Drops all flying icons when memory runs low; isClean returns to false afterwards whether
	    // or not the removal threw.
	    isClean = true;  
	    try {  
	      animation_viewGroup.removeAllViews();  
	      } catch (Exception e) {  
	       e.printStackTrace();  
	      }  
	    isClean = false;  
	    super.onLowMemory();  
	   }
}
