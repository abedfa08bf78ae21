/*
 * Drives a merchant sign-up screen where the user fills text fields, picks a sex and a four-level
 * region chain from popups, requests an SMS code and attaches three photos before submitting.
 * Every network call goes through MyHttpRequest with this activity as callback and an integer
 * request code, and HttpResultCallback routes each reply by that code. Codes 1–4 fill the region
 * list, 5 stores the code and starts a countdown, 8 closes the screen after registration, and
 * 11–13 store uploaded image URLs. Region picks, the chosen photo slot and the uploaded URLs live
 * in shared fields that gotoregist checks before doregisthttp sends them.
 */
package com.garvobex.maimaihui.loading;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.OralPopListViewAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the form and for all three popups, and as the result callback
 * for every request it starts.
 */
public class RegistActivity extends MyBaseActivity implements
		View.OnClickListener, MyHttpResultCallback {

	LinearLayout firstoralLayout, secondoraLayout, thirdoralLayout,
			fourthoralLayout, sexLayout;
	TextView firstoralTextView, secondoralTextView, thirdoralTextView,
			fourthoralTextView, sexTextView, getyanzhengTextView, registTextView;
	PopupWindow sexPopupWindow, oralPopupWindow;
	ListView listView;
	EditText usernamEditText, paswordEditText, againpasswordEditText,
			phonumberEditText, yanzhengma_EditText, shopnameEditText;
	/**
	 * Sex code sent on registration: 1 by default and for the first option, 2 for the second, 0
	 * for the third.
	 */
	int sex = 1;
	/**
	 * Region ids by level, where indexes 1–4 hold the ids chosen for levels 1–4 and 0 means not
	 * chosen; index 0 is never written, so it serves as the parent id 0 for the top level.
	 */
	int[] oral = new int[5];
	ImageView imageView_idcard_zheng, image_idcard_fanmian, zhizhao_imageview;
	/**
	 * Photo slot the next camera or gallery result belongs to: 1 and 2 for the two ID card sides,
	 * 3 for the licence; any value other than 1 or 2 lands in the licence slot.
	 */
	int mwhich = 0;
	String[] pic = { "", "", "" };
	/**
	 * Server URLs of the uploaded images in slot order; an empty string means not uploaded yet,
	 * which gotoregist rejects.
	 */
	String[] picadress = { "", "", "" };
	int width, height;
	/**
	 * Verification code as returned by the server for request code 5; it stays null until one
	 * arrives, so submission fails the code check before that.
	 */
	String numberString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		new AllSameTitleToDo(this, "商家注册");
		// Must run after setContentView, since every findViewById below looks in that layout.
		registinit();
	}

	private void registinit() {
		usernamEditText = (EditText) findViewById(R.id.regist_username_editext);
		shopnameEditText = (EditText) findViewById(R.id.regist_shopname_editext);
		paswordEditText = (EditText) findViewById(R.id.regist_loadingpasword_editext);
		againpasswordEditText = (EditText) findViewById(R.id.regist_again_loadingpasword_editext);
		phonumberEditText = (EditText) findViewById(R.id.regist_phonumber_editext);
		yanzhengma_EditText = (EditText) findViewById(R.id.regist_yanzhengma_editext);
		sexLayout = (LinearLayout) findViewById(R.id.regist_sex_layout);
		sexLayout.setOnClickListener(this);
		sexTextView = (TextView) findViewById(R.id.regist_sex_text);
		firstoralLayout = (LinearLayout) findViewById(R.id.regist_firstoral_layout);
		firstoralLayout.setOnClickListener(this);
		firstoralTextView = (TextView) findViewById(R.id.regist_firstoral_textview);
		secondoraLayout = (LinearLayout) findViewById(R.id.regist_secondtoral_layout);
		secondoraLayout.setOnClickListener(this);
		secondoralTextView = (TextView) findViewById(R.id.regist_secondtoral_text);
		thirdoralLayout = (LinearLayout) findViewById(R.id.regist_thirddtoral_layout);
		thirdoralLayout.setOnClickListener(this);
		thirdoralTextView = (TextView) findViewById(R.id.regist_thirddtoral_text);
		fourthoralLayout = (LinearLayout) findViewById(R.id.regist_fourth_layout);
		fourthoralLayout.setOnClickListener(this);
		fourthoralTextView = (TextView) findViewById(R.id.regist_fourth_text);
		getyanzhengTextView = (TextView) findViewById(R.id.regist_getyanzheng_text);
		getyanzhengTextView.setOnClickListener(this);
		imageView_idcard_zheng = (ImageView) findViewById(R.id.regist_first_idcard);
		imageView_idcard_zheng.setOnClickListener(this);
		image_idcard_fanmian = (ImageView) findViewById(R.id.regist_second_idcard);
		image_idcard_fanmian.setOnClickListener(this);
		zhizhao_imageview = (ImageView) findViewById(R.id.regist_zhizhao_photo);
		zhizhao_imageview.setOnClickListener(this);
		registTextView=(TextView) findViewById(R.id.regist_gotodo_regist);
		registTextView.setOnClickListener(this);
		
		// Pixel size that images are scaled to before upload, converted from dp once here.
		width = MaiMaiHuiUtils.dip2px(this, 160);
		height = MaiMaiHuiUtils.dip2px(this, 80);
	}

	@Override
	public void onClick(View view) {
		// One switch serves the main form and the views inside the three popups, since each
		// popup's items register this activity as their listener.
		switch (view.getId()) {
		case R.id.regist_sex_layout:
			getsexpopwind();
			break;
		case R.id.regist_firstoral_layout:
			getoral(1);
			break;
		case R.id.regist_secondtoral_layout:
			// A lower region level opens only once the level above has an id, because its query
			// sends that id as the parent.
			if(oral[1]==0){
				ShowToast("请选择上级区域");
			}else{
			getoral(2);}
			break;
		case R.id.regist_thirddtoral_layout:
			if(oral[2]==0){
				ShowToast("请选择上级区域");
			}else{
			getoral(3);}
			break;
		case R.id.regist_fourth_layout:
			if(oral[3]==0){
				ShowToast("请选择上级区域");
			}else{
			getoral(4);}
			break;
		case R.id.regist_getyanzheng_text:
			// Reset the countdown so a new request starts again from 120 seconds.
			mtimer=120;
			gotogetyanzhengma();
			break;
		case R.id.regist_first_idcard:
			// The slot is set right after showing the chooser; the result arrives later in
			// onActivityResult, which reads it.
			gotoforpopwinddown();
			mwhich = 1;
			break;
		case R.id.regist_second_idcard:
			gotoforpopwinddown();
			mwhich = 2;
			break;
		case R.id.regist_zhizhao_photo:
			gotoforpopwinddown();
			mwhich = 3;
			break;
		case R.id.regist_gotodo_regist:
			gotoregist();
			break;
		case R.id.popwind_takephoto:
		{
			// Request code 1 marks a camera result, which onActivityResult reads as a bitmap in
			// the extras.
			photoPopupWindow.dismiss();
			Intent intentcamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intentcamera, 1);}
			break;
		case R.id.popwind_getphoto:
		{photoPopupWindow.dismiss();
		// Request code 2 marks a gallery pick, which onActivityResult reads through its content
		// URI.
		Intent intent=new Intent(Intent.ACTION_PICK,null);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 2);}
			break;
		case R.id.popwind_dissmiss:
			photoPopupWindow.dismiss();
			break;
		// Each option updates the label and the numeric code together, then closes the popup.
		case R.id.sex_popowind_man_text:
			sexTextView.setText("男");
			sex=1;
			sexPopupWindow.dismiss();
			break;
		case R.id.sex_popowind_woman_text:
			sexTextView.setText("女");
			sex=2;
			sexPopupWindow.dismiss();
			break;
		case R.id.sex_popowind_sercret_text:
			sexTextView.setText("保密");
			sex=0;
			sexPopupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks fields in a fixed order and shows a toast for the first failure only; registration is
	 * sent only when every check passes. For example, a 5-character password passes the empty
	 * check but stops at the length check, before the match with the repeated password is tested.
	 */
	private void gotoregist() {
		if(usernamEditText.getText().toString().equals("")){
			ShowToast("用户名不能为空");
		}else if(shopnameEditText.getText().toString().equals("")){
			ShowToast("店铺名不能为空");
		}else if(paswordEditText.getText().toString().equals("")){
			ShowToast("密码不能为空");
		}else if(paswordEditText.getText().toString().length()<6||
				paswordEditText.getText().toString().length()>12){
			ShowToast("密码 为6—12个字符");
		}else if(!paswordEditText.getText().toString().equals(againpasswordEditText.getText().toString())){
			ShowToast("输入的密码不一致");
		}else if(firstoralTextView.getText().toString().equals("-请选择-")||
				secondoralTextView.getText().toString().equals("-请选择-")||
				thirdoralTextView.getText().toString().equals("-请选择-")||
				fourthoralTextView.getText().toString().equals("-请选择-")){
			
			ShowToast("请选择具体的区域");
		}else if(!yanzhengma_EditText.getText().toString().equals(numberString)){
			ShowToast("请填写正确的验证码");
		}else if(picadress[0].equals("")){
			ShowToast("请上传身份证正面图");
		}else if(picadress[1].equals("")){
			ShowToast("请上传身份证反面图");
		}else if(picadress[2].equals("")){
			ShowToast("请上传营业执照");
		}else{ 
			doregisthttp();
		}
	}

	/**
	 * Sends the phone number captured when the code was requested rather than the field's current
	 * text, and only the deepest region id oral[4]; the reply comes back as code 8.
	 */
	private void doregisthttp() {
		HashMap<String, String> parmes = new HashMap<String, String>();
		parmes.put("name", usernamEditText.getText().toString());
		parmes.put("sex",  sex+"");
		parmes.put("pwd", paswordEditText.getText().toString());
		parmes.put("shopname", shopnameEditText.getText().toString());
		parmes.put("phone", phonumber);
		parmes.put("stgcid", oral[4]+"");
		parmes.put("ownerfrontimage", picadress[0]);
		parmes.put("ownersideimage", picadress[1]);
		parmes.put("businesslicenseimg", picadress[2]);
		new MyHttpRequest().UsePostOrGet(parmes, "https://app-server.example/index.php/QcmInterface/Shop/shopRegister", this, 8,
				this);
	}

	/**
	 * Accepts only an 11-character number, then disables the button until a reply comes: success
	 * starts the countdown, while a failed status re-enables it in HttpResultCallback.
	 */
	private void gotogetyanzhengma() {
		if(phonumberEditText.getText().toString().equals("")){
			ShowToast("请输入您的电话号码");
		}else if(phonumberEditText.getText().toString().length()!=11){
			ShowToast("请输入正确的电话号码");
		}else{
			getyanzhengTextView.setClickable(false);
			getyanzhengTextView.setText("正在获取验证码");
			// Kept so registration uses the number the code was sent to.
			phonumber=phonumberEditText.getText().toString();
			HashMap<String, String> parmes = new HashMap<String, String>();
			parmes.put("phone", phonumberEditText.getText().toString());
			parmes.put("type", "1");
			parmes.put("level", "1");
			new MyHttpRequest().UsePostOrGet(parmes, "https://app-server.example/QcmInterface/Common/sendVerificationToPhone",
					this, 5, this);
		}
	}

	//性别选取的PopupWind===============================================================
	public void getsexpopwind() {
		// The popup is built once and reused; later calls only show it again under the sex label.
		if (sexPopupWindow == null) {
			sexPopupWindow = new PopupWindow(this);
			View view = LayoutInflater.from(this).inflate(
					R.layout.sex_popwind_layout, null);
			TextView manTextView = (TextView) view
					.findViewById(R.id.sex_popowind_man_text);
			manTextView.setOnClickListener(this);
			TextView womanTextView = (TextView) view
					.findViewById(R.id.sex_popowind_woman_text);
			womanTextView.setOnClickListener(this);
			TextView sercreatTextView = (TextView) view
					.findViewById(R.id.sex_popowind_sercret_text);
			sercreatTextView.setOnClickListener(this);

			sexPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			sexPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			sexPopupWindow.setContentView(view);
			// A background drawable together with outside-touchable lets a tap outside dismiss the
			// popup.
			sexPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			sexPopupWindow.setOutsideTouchable(true);
		}
		sexPopupWindow.showAsDropDown(sexTextView);
	}


	//选择省市县的 下拉框的PopupWindow =======
	public void getoral(int grade) {
		// Only the popup shell and list are built here; it is shown later in toadapter once the
		// region list for this level arrives.
		if (oralPopupWindow == null) {
			oralPopupWindow = new PopupWindow(this);
			View view = LayoutInflater.from(this).inflate(
					R.layout.oral_choise_popwind_layout, null);
			listView = (ListView) view
					.findViewById(R.id.oral_choise_popwind_listview);
			oralPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			oralPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			oralPopupWindow.setContentView(view);
			oralPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			oralPopupWindow.setOutsideTouchable(true);
		}
		gotohttp(grade);
	}

	/**
	 * Asks for the children of the level above: for grade 3, superior is oral[2], the id picked at
	 * level 2, and for grade 1 it is oral[0], which stays 0. The grade doubles as the request
	 * code, so the reply arrives with code 1–4.
	 */
	private void gotohttp(int grade) {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		String sgrade = grade + "";
		String superior = oral[grade - 1] + "";
		hashmap.put("grade", sgrade);
		hashmap.put("superior", superior);
		new MyHttpRequest().UsePostOrGet(hashmap, "http://app-server.example/index.php/QcmInterface/Test/region", this,
				grade, this);
	}

	/**
	 * Parses every reply as JSON with an integer status and a content field, where status 1 means
	 * success and content is then read per request code. Any other status shows content as a
	 * message and re-enables the verification button, whichever request failed. A JSON parse error
	 * is only printed, so the screen stays as it was.
	 */
	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject joJsonObject = new JSONObject(string);
			if (joJsonObject.getInt("status") == 1) {
				if (httpresultcode == 1 || httpresultcode == 2
						|| httpresultcode == 3 || httpresultcode == 4) {
					JSONArray jsonArray = joJsonObject.getJSONArray("content");
					toadapter(jsonArray, httpresultcode);
				}else if(httpresultcode==5){
					numberString=joJsonObject.getString("content");
					// Hands the countdown start to the handler.
					handler.sendEmptyMessage(0);
				}else if(httpresultcode==8){
					ShowToast(joJsonObject.getString("content"));
					// Registration succeeded, so the screen closes after showing the server
					// message.
					finish();
				}else if(httpresultcode==11){
					JSONObject contentObject =joJsonObject.getJSONObject("content");
					// Codes 11–13 match the slots chosen in onActivityResult, so each reply fills
					// the right URL.
					picadress[0]=contentObject.getString("imgUrl");
					ShowToast("上传成功");
				}else if(httpresultcode==12){
					JSONObject contentObject =joJsonObject.getJSONObject("content");
					picadress[1]=contentObject.getString("imgUrl");
					ShowToast("上传成功");
				}else if(httpresultcode==13){
					JSONObject contentObject =joJsonObject.getJSONObject("content");
					picadress[2]=contentObject.getString("imgUrl");
					ShowToast("上传成功");
				}
			}else{
				ShowToast(joJsonObject.getString("content"));
				getyanzhengTextView.setText("获取验证码");
				getyanzhengTextView.setClickable(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seconds left before the code button is enabled again; decremented on the Timer thread and
	 * read on the handler's thread.
	 */
	int mtimer=120;
	String phonumber;
	/**
	 * Created as a field, so it is bound to the thread that builds the activity, and Timer
	 * messages are handled there, where views may be changed. What 0 starts the countdown, 1
	 * refreshes the label and 2 restores the button.
	 */
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				getyanzhengTextView.setClickable(false);
				getyanzhengTextView.setText(mtimer+"秒后重新获得");
				// The first tick runs at once and each later one a second apart; starting from
				// 120, the label shows 119 after the first tick, and the button is restored on the
				// tick that brings the count to 0, about 120 seconds on.
				new Timer().schedule(new TimerTask() {
					
					@Override
					public void run() {
						mtimer--;
						if(mtimer>0){
							handler.sendEmptyMessage(1);
						}else{
							handler.sendEmptyMessage(2);
							// Cancelling the task stops further ticks.
							cancel();
						}
						
					}
				}, 0, 1000);
				break;
			case 1:
				getyanzhengTextView.setText(mtimer+"秒后重新获得");
				break;
			case 2:
				getyanzhengTextView.setText("获取验证码");
				getyanzhengTextView.setClickable(true);
				break;
			}
		}
		
	};
	
	/**
	 * Fills the shared list with this level's entries and anchors the popup under that level's
	 * row; any where other than 1–3 uses the fourth row.
	 */
	public void toadapter(final JSONArray jsonArray, final int where) {
		listView.setAdapter(new OralPopListViewAdapter(jsonArray, this));
		if (where == 1) {
			oralPopupWindow.showAsDropDown(firstoralLayout);
		} else if (where == 2) {
			oralPopupWindow.showAsDropDown(secondoraLayout);
		} else if (where == 3) {
			oralPopupWindow.showAsDropDown(thirdoralLayout);
		} else {
			oralPopupWindow.showAsDropDown(fourthoralLayout);
		}
		// The listener is replaced on every call so it captures this call's array and level.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long rowId) {
				try {
					// position indexes the same array given to the adapter, so the tapped row maps
					// to its JSON entry.
					int id = jsonArray.getJSONObject(position).getInt("id");
					String name = jsonArray.getJSONObject(position).getString("name");
					 
					oral[where] = id;
					// 换了上级区域，下级区域要重新选择
					for (int i = where + 1; i < oral.length; i++) {
						oral[i] = 0;
					}
					// Labels below the chosen level revert to the placeholder, which makes
					// gotoregist refuse submission until they are picked again; for example, where
					// 2 resets only the third and fourth labels.
					if (where < 2) {
						secondoralTextView.setText("-请选择-");
					}
					if (where < 3) {
						thirdoralTextView.setText("-请选择-");
					}
					if (where < 4) {
						fourthoralTextView.setText("-请选择-");
					}
					if (where == 1) {
						firstoralTextView.setText(name);
					} else if (where == 2) {
						secondoralTextView.setText(name);
					} else if (where == 3) {
						thirdoralTextView.setText(name);
					} else {
						fourthoralTextView.setText(name);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Dismissed even when parsing the entry failed.
				oralPopupWindow.dismiss();
			}
		});

	}

	// 拍照/选取图片 Popupwind
	PopupWindow photoPopupWindow;
	TextView popwind_takephoto, popwind_getphoto, popwind_dissmiss;

	/**
	 * Inflates a separate layout only to have a view to pass to showAtLocation; the popup itself
	 * is built once and fills the screen.
	 */
	@SuppressLint("InflateParams") private void gotoforpopwinddown() {
		View parentView = LayoutInflater.from(this).inflate(
				R.layout.activity_chang_mine, null);
		if (photoPopupWindow == null) {
			photoPopupWindow = new PopupWindow(this);
			View view = LayoutInflater.from(this).inflate(
					R.layout.gethead_popowindown_layout, null);
			popwind_takephoto = (TextView) view
					.findViewById(R.id.popwind_takephoto);
			popwind_takephoto.setOnClickListener(this);
			popwind_getphoto = (TextView) view
					.findViewById(R.id.popwind_getphoto);
			popwind_getphoto.setOnClickListener(this);
			popwind_dissmiss = (TextView) view
					.findViewById(R.id.popwind_dissmiss);
			popwind_dissmiss.setOnClickListener(this);
			photoPopupWindow.setContentView(view);
			photoPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
			photoPopupWindow.setHeight(LayoutParams.MATCH_PARENT);
		}
		photoPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera returns a small bitmap under the extra key data; a null intent, as on cancel,
		// is ignored.
		if (requestCode == 1 && data != null) {
			Bitmap dobitmap = (Bitmap) data.getExtras().get("data");
			if (mwhich == 1) {
				imageView_idcard_zheng.setImageBitmap(dobitmap);
				shangchuan(11, dobitmap);
			} else if (mwhich == 2) {
				image_idcard_fanmian.setImageBitmap(dobitmap);
				shangchuan(12, dobitmap);
			} else {
				zhizhao_imageview.setImageBitmap(dobitmap);
				shangchuan(13, dobitmap);
			}
		}
		if (requestCode == 2 && data != null) {
			// Decoded from the content URI at full size; shangchuan scales it before upload.
			Uri uri = data.getData();
			ContentResolver resolver = getContentResolver();
			try {
				InputStream in = resolver.openInputStream(uri);
				Bitmap bm = BitmapFactory.decodeStream(in);
				in.close();
				if (mwhich == 1) {
					imageView_idcard_zheng.setImageBitmap(bm);
					shangchuan(11, bm);
				} else if (mwhich == 2) {
					image_idcard_fanmian.setImageBitmap(bm);
					shangchuan(12, bm);
				} else {
					zhizhao_imageview.setImageBitmap(bm);
					shangchuan(13, bm);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Scales the bitmap to width by height, encodes it as a string and posts it; code 11, 12 or 13
	 * comes back with the reply so HttpResultCallback knows which URL slot to fill.
	 */
	public void shangchuan(int code, Bitmap bitmap) {
		pic[0] = MaiMaiHuiUtils.GetBitmapString(MaiMaiHuiUtils.zoomImage(
				bitmap, width, height));
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("type", "0");
		hashMap.put("image", pic[0]);
		new MyHttpRequest().UsePostOrGet(hashMap, "https://app-server.example/QcmInterface/Common/uploadImage", this,
				code, this);
	}
}
