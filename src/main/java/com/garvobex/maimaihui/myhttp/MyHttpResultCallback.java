package com.garvobex.maimaihui.myhttp;

//回调
public interface MyHttpResultCallback {  
	//CallBack 的方法  
	public void HttpResultCallback(int resultcode,String resultstr);  
}
