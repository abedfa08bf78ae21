/*
 * Shows a list of orders, one row per JSONObject, with a status label, a formatted creation time,
 * an image, a name, a goods count and a cost. Rows are recycled: the child views are looked up
 * once and kept in a holder stored in the row's tag. The adapter is also the single click listener
 * for four action texts in every row, and onClick opens one of four screens chosen only by which
 * action view was tapped.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.shopapp.fortwotabactvitys.NoDingDanActivity;
import com.garvobex.maimaihui.shopapp.fortwotabactvitys.SureGoodsActivity;
import com.garvobex.maimaihui.shopapp.fortwotabactvitys.TuiGoodsActivity;
import com.garvobex.maimaihui.shopapp.fortwotabactvitys.WuLiuActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoTabadapter extends BaseAdapter implements OnClickListener {

	Context context;
	/**
	 * The caller's list is stored as is, so the row count and contents follow whatever the owner
	 * puts into that list.
	 */
	LinkedList<JSONObject> linkedList;

	public TwoTabadapter(Context context, LinkedList<JSONObject> linkedList) {
		this.context = context;
		this.linkedList = linkedList;
	}

	@Override
	public int getCount() {
		return linkedList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the JSONObject, so a caller that needs the order data has
		// to read linkedList directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ddholdor holdor;
		// Only a new row is inflated and searched. A recycled row brings its holder back through
		// getTag, so after either branch holdor points at this row's views.
		if (convertView == null) {
			holdor = new ddholdor();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.orderfrom_item, null);
			holdor.sureTextView = (TextView) convertView
					.findViewById(R.id.dingdan_suregoods);
			holdor.noTextView = (TextView) convertView
					.findViewById(R.id.dingdan_notdingdan);
			holdor.tuiTextView = (TextView) convertView
					.findViewById(R.id.dingdan_tuigoods);
			holdor.wuliuTextView = (TextView) convertView
					.findViewById(R.id.dingdan_wuliudingdan);
			holdor.zhuangtai = (TextView) convertView
					.findViewById(R.id.dingdan_item_zhuangtai);
			holdor.shijian = (TextView) convertView
					.findViewById(R.id.dingdan_item_shijian);
			holdor.name = (TextView) convertView
					.findViewById(R.id.dingdan_item_shangjianame);
			holdor.allnumber = (TextView) convertView
					.findViewById(R.id.dingdan_item_zongfen);
			holdor.allmoney = (TextView) convertView
					.findViewById(R.id.dingdan_item_allmoney);
			holdor.imageView = (ImageView) convertView
					.findViewById(R.id.dingdan_item_image);
			convertView.setTag(holdor);
		} else {
			holdor = (ddholdor) convertView.getTag();
		}
		// A missing key or a wrong type throws JSONException and stops binding at that field.
		// Fields after it keep the recycled row's old values.
		try {
			// A status outside 0–9 matches no case, so the label keeps whatever text the recycled
			// row showed before.
			switch (linkedList.get(position).getInt("status")) {
			case 0:
				holdor.zhuangtai.setText("客服介入处理");
				break;
			case 1:
				holdor.zhuangtai.setText("待审核");
				break;
			case 2:
				holdor.zhuangtai.setText("客户退单");
				break;
			case 3:
				holdor.zhuangtai.setText("商家接单");
				break;
			case 4:
				holdor.zhuangtai.setText("配送员已接单");
				break;
			case 5:
				holdor.zhuangtai.setText("配送员确认商品送达");
				break;
			case 6:
				holdor.zhuangtai.setText("客户确认商品送达");
				break;
			case 7:
				holdor.zhuangtai.setText("订单完成");
				break;
			case 8:
				holdor.zhuangtai.setText("商家退单");
				break;
			case 9:
				holdor.zhuangtai.setText("商家不同意退单");
				break;
			}
			// The key is read with the spelling "careatetime", and the raw string passes through
			// MaiMaiHuiUtils.getdataString before display.
			holdor.shijian.setText(MaiMaiHuiUtils.getdataString(linkedList.get(
					position).getString("careatetime")));
			ImageLoader.getInstance().displayImage(
					linkedList.get(position).getString("image"),
					holdor.imageView);
			holdor.name.setText(linkedList.get(position).getString("name"));
			// For example, a goodscount of "3" shows as 共3份, and a cost of "12.5" shows as ¥12.5.
			holdor.allnumber.setText("共"
					+ linkedList.get(position).getString("goodscount") + "份");
			holdor.allmoney.setText("¥"
					+ linkedList.get(position).getString("cost"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// These lines sit outside the try, so the buttons are wired even when the JSON binding
		// failed. Because every row shares this one listener, onClick cannot tell which row was
		// tapped.
		holdor.sureTextView.setOnClickListener(this);
		holdor.noTextView.setOnClickListener(this);
		holdor.tuiTextView.setOnClickListener(this);
		holdor.wuliuTextView.setOnClickListener(this);
		return convertView;
	}

	class ddholdor {
		ImageView imageView;
		TextView zhuangtai, shijian, name, allnumber, allmoney;
		TextView sureTextView, noTextView, tuiTextView, wuliuTextView;
	}

	@Override
	public void onClick(View v) {
		// None of the Intents carries extras, so each target activity receives no order data from
		// this adapter.
		switch (v.getId()) {
		case R.id.dingdan_suregoods:
			Intent suregoodsIntent = new Intent(context,
					SureGoodsActivity.class);
			context.startActivity(suregoodsIntent);
			break;
		case R.id.dingdan_notdingdan:
			Intent noddingdanIntent = new Intent(context,
					NoDingDanActivity.class);
			context.startActivity(noddingdanIntent);
			break;
		case R.id.dingdan_tuigoods:
			Intent tuigoodsIntent = new Intent(context, TuiGoodsActivity.class);
			context.startActivity(tuigoodsIntent);
			break;
		case R.id.dingdan_wuliudingdan:
			Intent wuliuIntent = new Intent(context, WuLiuActivity.class);
			context.startActivity(wuliuIntent);
			break;
		}
	}
}
