/*
 * Holds the server endpoints as public string constants, so screens name an address when they call
 * MyHttpRequest.UsePostOrGet. The login screen posts to LOADING_STRING and the password reset
 * screen to FORGET_STRING. The trailing comment on each constant names the server action. The
 * addresses do not share one layout: some put index.php before the module path and some do not,
 * and the scheme differs between constants. They therefore cannot be built from one shared prefix
 * without changing some of them.
 */
package com.garvobex.maimaihui.myhttp;

/*
 * http请求的地址储存
 */
public class MyhttpURL {
	public static final String FORFIST_STRING = "http://api.shop.example/index.php/QcmInterface/Shop/getHomePageInfo";// 首页信息
	public static final String ADRESS_STRING = "http://api.shop.example/index.php/QcmInterface/Shop/getCircleAddress";// 选择区域
	public static final String SHENG_STRING = "http://api.shop.example/index.php/QcmInterface/Test/region";// 选择区域
	public static final String NOTE_STRING = "http://api.shop.example/QcmInterface/Common/sendVerificationToPhone";// 验证码
	public static final String RIGIST_STRING = "http://api.shop.example/index.php/QcmInterface/Shop/shopRegister";// 注册
	/**
	 * Used by UserLoadingActivity's login request, which sends the phone and pwd parameters.
	 */
	public static final String LOADING_STRING = "https://api.shop.example/index.php/QcmInterface/Shop/shopLogin";// 登录
	/**
	 * Used by SetNewPasswordActivity to save the new password, sent with phone and pwd.
	 */
	public static final String FORGET_STRING = "https://api.shop.example/index.php/QcmInterface/Shop/saveLoginPassword";// 忘记密码重置
	public static final String GET_DINGDAN = "http://api.shop.example/index.php/QcmInterface/Shop/allStorageOrder";// 获取全部订单
	public static final String GDINGDAN_STRING = "http://api.shop.example/QcmInterface/Shop/getStorageOut";// 获取单个订单类型的订单信息
	public static final String DINGDAN_CONTENT = "http://api.shop.example/QcmInterface/Shop/getStorageOutDetail";// 订单详情
	public static final String SOUSUO_HISTORY = "http://api.shop.example/index.php/QcmInterface/Shop/getSearch";// 获取搜索历史
	public static final String SOUSUO_CONTENT = "http://api.shop.example/QcmInterface/Shop/searchGoods";// 搜索商品
	public static final String CLEAN_HISTORY = "http://api.shop.example/QcmInterface/Shop/deleteSearchRecord";// 清空历史
	public static final String MOHU_STRING = "http://api.shop.example/QcmInterface/Shop/searchGoodsStatistics";// 搜索统计
	public static final String MOHU_ALL = "http://api.shop.example/index.php/QcmInterface/Shop/statisticalAnalysis";// 统计分析
	public static final String MOHU_SING = "http://api.shop.example/QcmInterface/Shop/goodsStatisticalAnalysis";// 单个商品统计
	public static final String SENDADRESS_STRING = "http://api.shop.example/QcmInterface/Shop/getAddress";// 获得地址
	public static final String CHANGE_ADDRESS_STRING = "http://api.shop.example/QcmInterface/Shop/saveAddress";// 保存修改好的地址
	public static final String CHANGE_MYSELF = "http://api.shop.example/QcmInterface/Shop/saveUserInfo";// 个人信息修改
	public static final String pictrue_STRING = "http://api.shop.example/QcmInterface/Common/uploadImage";// 上传图片的接口
	public static final String GOODS = "http://api.shop.example/QcmInterface/Shop/getGoods";// 获取商品信息
	public static final String UPDATE_IDCAR = "http://api.shop.example/QcmInterface/Shop/realNameAuthentication";// 实名认证

}
