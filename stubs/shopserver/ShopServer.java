/*
 * Stand-in for 买卖汇's shop server, which can't be had here: a small working replacement, not the real one.
 * One server answers every host and prefix that the app's URLs name, dispatching on the last path segment.
 * Requests are form-encoded POSTs; every answer is {"status":1,"content":...}, or {"status":0,"content":"reason"}
 * on a refusal. It keeps shops, addresses, orders, search history and uploaded images in memory, starting from
 * the seed catalogue stubs/seed.json (regions, 8 categories with brands and goods, notice, ads, hot keywords and
 * one demo shop account). start() points Java's http.proxyHost/http.proxyPort at it, so the app's own URLs reach it;
 * https URLs reach it through https.proxyHost/https.proxyPort, a CONNECT tunnel to its TLS side, which shows the
 * test certificate target/stub-tls.p12 that the build makes with keytool for the app's hosts.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ShopServer {

	/** A refusal: answered as {"status":0,"content":reason}. */
	static class Refused extends RuntimeException {
		Refused(String reason) {
			super(reason);
		}
	}

	static final String IMAGE_URL = "http://app-server.example/images/";
	static final long DAY = 24 * 60 * 60;

	final HttpServer server;
	public final JSONObject seed;
	final Map<String, JSONObject> shops = new LinkedHashMap<>();
	final Map<String, String> codes = new HashMap<>();
	final Map<String, byte[]> images = new HashMap<>();
	final List<JSONObject> orders = new ArrayList<>();
	final Map<String, LinkedList<String>> history = new HashMap<>();
	/** The scheme, http or https, that each endpoint was last reached by. */
	public final Map<String, String> schemes = new HashMap<>();
	final Random random = new Random();
	int lastId = 0;

	/** Starts the server on a free port of this machine and points the JVM's http and https proxies at it. */
	public static ShopServer start() throws Exception {
		ShopServer shopServer = new ShopServer(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(shopServer.server.getAddress().getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(shopServer.tunnel()));
		return shopServer;
	}

	/** Starts the TLS side with the test certificate, which the JVM is told to trust, and returns the port of its tunnel. */
	int tunnel() throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get("target/stub-tls.p12"))) {
			store.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, "changeit".toCharArray());
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", this::handle);
		https.start();
		ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket client = proxy.accept();
					new Thread(() -> connect(client, https.getAddress().getPort())).start();
				} catch (IOException e) {
					return;
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
		return proxy.getLocalPort();
	}

	/** Answers a CONNECT request, then passes the bytes both ways between the client and the TLS side. */
	static void connect(Socket client, int port) {
		try (Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
			InputStream in = client.getInputStream();
			for (int last = 0, c; last != 0x0d0a0d0a; last = (last << 8) | c) {
				if ((c = in.read()) < 0) {
					return;
				}
			}
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread back = new Thread(() -> copy(server, client));
			back.start();
			copy(client, server);
			back.join();
		} catch (Exception e) {
			// the client went away
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	static void copy(Socket from, Socket to) {
		byte[] buffer = new byte[8192];
		try {
			for (int n; (n = from.getInputStream().read(buffer)) > 0;) {
				to.getOutputStream().write(buffer, 0, n);
			}
			to.shutdownOutput();
		} catch (IOException e) {
			// one side closed
		}
	}

	ShopServer(String seedText) throws IOException, JSONException {
		seed = new JSONObject(seedText);
		JSONObject demo = seed.getJSONObject("shop");
		register(demo.getString("name"), demo.getString("sex"), demo.getString("pwd"), demo.getString("shopname"),
				demo.getString("phone"), demo.getString("stgcid"), "", "", "");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String endpoint = path.substring(path.lastIndexOf('/') + 1);
		byte[] body;
		int status = 200;
		String type = "application/json; charset=utf-8";
		synchronized (this) {
			schemes.put(endpoint, exchange instanceof HttpsExchange ? "https" : "http");
			if (path.contains("/images/")) {
				body = images.get(endpoint);
				type = "image/jpeg";
				if (body == null) {
					body = new byte[0];
					status = 404;
				}
			} else {
				JSONObject answer = new JSONObject();
				try {
					Object content = answer(endpoint, form(exchange.getRequestBody()));
					answer.put("status", 1).put("content", content);
				} catch (Refused refused) {
					put(answer, "status", 0);
					put(answer, "content", refused.getMessage());
				} catch (JSONException e) {
					put(answer, "status", 0);
					put(answer, "content", "参数有误");
				}
				body = answer.toString().getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> params = new HashMap<>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	/** Answers one request, as the server does over http. */
	public Object answer(String endpoint, Map<String, String> p) throws JSONException {
		switch (endpoint) {
		case "shopLogin":
			return login(p.get("phone"), p.get("pwd"));
		case "shopRegister":
			require(p, "name", "pwd", "shopname", "phone", "stgcid", "ownerfrontimage", "ownersideimage", "businesslicenseimg");
			if (shops.containsKey(p.get("phone"))) {
				throw new Refused("该手机号已注册");
			}
			register(p.get("name"), p.get("sex"), p.get("pwd"), p.get("shopname"), p.get("phone"), p.get("stgcid"),
					p.get("ownerfrontimage"), p.get("ownersideimage"), p.get("businesslicenseimg"));
			return "注册成功";
		case "sendVerificationToPhone":
			return sendCode(p.get("phone"), p.get("type"));
		case "saveLoginPassword":
			require(p, "phone", "pwd");
			shopByPhone(p.get("phone")).put("pwd", p.get("pwd"));
			return "密码重置成功";
		case "region":
			return regions(p.get("grade"), p.get("superior"));
		case "uploadImage":
			return upload(p.get("image"));
		case "getHomePageInfo":
			return homePage(p.get("stgcid"));
		case "getGoods":
			return goods(p.get("type"), p.get("id"));
		case "getSearch":
			return searchPage(p.get("shopid"), p.get("limit"));
		case "deleteSearchRecord":
			history.remove(shopById(p.get("shopid")).getString("shopid"));
			return "搜索历史已清空";
		case "searchGoods":
			return search(p);
		case "getAddress":
			return new JSONArray().put(shopById(p.get("shopid")).getJSONObject("address"));
		case "saveAddress":
			require(p, "address", "name", "phone");
			shopById(p.get("shopid")).put("address", new JSONObject().put("name", p.get("name"))
					.put("sex", p.get("sex")).put("phone", p.get("phone")).put("adress", p.get("address")));
			return "地址保存成功";
		case "getStorageOut":
			return placeOrder(p);
		case "allStorageOrder":
			return orderPage(p.get("shopId"), p.get("pageNumber"), p.get("pageIndex"));
		case "getStorageOutDetail":
			return orderDetail(p.get("orderId"));
		case "saveUserInfo":
			return saveUserInfo(p.get("userid"), p.get("key"), p.get("value"));
		case "realNameAuthentication":
			require(p, "idcrad", "name", "ownerfrontimage", "ownersideimage");
			shopById(p.get("userid")).put("uname", p.get("name")).put("idcard", p.get("idcrad"))
					.put("ownerfrontimage", p.get("ownerfrontimage")).put("ownersideimage", p.get("ownersideimage"));
			return "实名认证已提交";
		case "statisticalAnalysis":
			return statistics(p.get("shopId"), p.get("firstTime"), p.get("lastTime"));
		case "searchGoodsStatistics":
			return goodsNames(p.get("content"));
		case "goodsStatisticalAnalysis":
			return goodsStatistics(p.get("shopId"), p.get("firstTime"), p.get("lastTime"), p.get("goodsName"));
		default:
			throw new Refused("没有这个接口：" + endpoint);
		}
	}

	static void require(Map<String, String> p, String... names) {
		for (String name : names) {
			if (p.get(name) == null || p.get(name).isEmpty()) {
				throw new Refused("缺少参数" + name);
			}
		}
	}

	static void put(JSONObject object, String name, Object value) {
		try {
			object.put(name, value);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	// 账号 ------------------------------------------------------------------

	void register(String name, String sex, String pwd, String shopname, String phone, String stgcid,
			String front, String side, String licence) throws JSONException {
		JSONObject circle = region(stgcid);
		if (circle == null || circle.getInt("grade") != 4) {
			throw new Refused("请选择正确的商圈");
		}
		String id = String.valueOf(++lastId);
		String sexValue = sex == null ? "1" : sex;
		shops.put(phone, new JSONObject().put("phone", phone).put("pwd", pwd).put("username", name)
				.put("shopname", shopname).put("sex", sexValue).put("stid", stgcid).put("shopid", id).put("userid", id)
				.put("uname", "").put("headimg", "").put("ownerfrontimage", front).put("ownersideimage", side)
				.put("businesslicenseimg", licence)
				.put("address", new JSONObject().put("name", name).put("sex", sexValue).put("phone", phone)
						.put("adress", regionPath(circle))));
	}

	JSONObject login(String phone, String pwd) throws JSONException {
		JSONObject shop = shops.get(phone);
		if (shop == null) {
			throw new Refused("该手机号未注册");
		}
		if (!shop.getString("pwd").equals(pwd)) {
			throw new Refused("密码错误");
		}
		JSONObject content = new JSONObject();
		for (String name : new String[] { "stid", "shopid", "uname", "sex", "headimg", "username", "userid" }) {
			content.put(name, shop.get(name));
		}
		return content;
	}

	String sendCode(String phone, String type) {
		if (phone == null || !phone.matches("1\\d{10}")) {
			throw new Refused("请输入正确的电话号码");
		}
		if ("1".equals(type) && shops.containsKey(phone)) {
			throw new Refused("该手机号已注册");
		}
		if ("2".equals(type) && !shops.containsKey(phone)) {
			throw new Refused("该手机号未注册");
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(phone, code);
		return code;
	}

	JSONObject shopByPhone(String phone) {
		JSONObject shop = shops.get(phone);
		if (shop == null) {
			throw new Refused("该手机号未注册");
		}
		return shop;
	}

	JSONObject shopById(String id) throws JSONException {
		for (JSONObject shop : shops.values()) {
			if (shop.getString("shopid").equals(id)) {
				return shop;
			}
		}
		throw new Refused("店铺不存在");
	}

	Object saveUserInfo(String userid, String key, String value) throws JSONException {
		JSONObject shop = shopById(userid);
		if (!"username".equals(key) && !"sex".equals(key) && !"headimg".equals(key) && !"businesslicenseimg".equals(key)) {
			throw new Refused("不能修改" + key);
		}
		if (value == null || value.isEmpty()) {
			throw new Refused("修改内容不能为空");
		}
		shop.put(key, value);
		return "修改成功";
	}

	// 区域与图片 --------------------------------------------------------------

	JSONObject region(String id) throws JSONException {
		JSONArray regions = seed.getJSONArray("regions");
		for (int i = 0; i < regions.length(); i++) {
			if (String.valueOf(regions.getJSONObject(i).getInt("id")).equals(id)) {
				return regions.getJSONObject(i);
			}
		}
		return null;
	}

	String regionPath(JSONObject region) throws JSONException {
		JSONObject superior = region(String.valueOf(region.getInt("superior")));
		return (superior == null ? "" : regionPath(superior)) + region.getString("name");
	}

	JSONArray regions(String grade, String superior) throws JSONException {
		JSONArray regions = seed.getJSONArray("regions");
		JSONArray found = new JSONArray();
		for (int i = 0; i < regions.length(); i++) {
			JSONObject region = regions.getJSONObject(i);
			if (String.valueOf(region.getInt("grade")).equals(grade)
					&& ("1".equals(grade) || String.valueOf(region.getInt("superior")).equals(superior))) {
				found.put(new JSONObject().put("id", region.getInt("id")).put("name", region.getString("name")));
			}
		}
		if (found.length() == 0) {
			throw new Refused("没有下级区域");
		}
		return found;
	}

	JSONObject upload(String image) throws JSONException {
		byte[] bytes;
		try {
			bytes = Base64.getMimeDecoder().decode(image == null ? "" : image);
		} catch (IllegalArgumentException e) {
			bytes = new byte[0];
		}
		if (bytes.length == 0) {
			throw new Refused("图片上传失败");
		}
		String name = (images.size() + 1) + ".jpg";
		images.put(name, bytes);
		return new JSONObject().put("imgUrl", IMAGE_URL + name);
	}

	// 商品 ------------------------------------------------------------------

	JSONObject good(JSONObject good) throws JSONException {
		return new JSONObject(good.toString()).put("img", IMAGE_URL + "goods" + good.getString("gid") + ".jpg");
	}

	JSONObject homePage(String stgcid) throws JSONException {
		JSONObject circle = region(stgcid);
		if (circle == null) {
			throw new Refused("商圈不存在");
		}
		JSONArray categories = seed.getJSONArray("categories");
		JSONArray names = new JSONArray();
		JSONArray brands = new JSONArray();
		JSONArray hot = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			names.put(new JSONObject().put("id", category.getString("id")).put("name", category.getString("name")));
			JSONArray brandArray = new JSONArray();
			JSONArray categoryBrands = category.getJSONArray("brands");
			for (int j = 0; j < categoryBrands.length(); j++) {
				JSONObject brand = categoryBrands.getJSONObject(j);
				brandArray.put(new JSONObject().put("id", brand.getString("id")).put("name", brand.getString("name"))
						.put("status", brand.getInt("status")).put("img", IMAGE_URL + "brand" + brand.getString("id") + ".jpg"));
				JSONArray goods = brand.getJSONArray("goods");
				for (int k = 0; k < goods.length(); k++) {
					if (goods.getJSONObject(k).getString("ss").equals("热销商品")) {
						hot.put(good(goods.getJSONObject(k)));
					}
				}
			}
			brands.put(new JSONObject().put("name", category.getString("name")).put("brand", brandArray));
		}
		JSONArray ads = new JSONArray();
		for (int i = 0; i < seed.getJSONArray("ads").length(); i++) {
			ads.put(new JSONObject().put("image", seed.getJSONArray("ads").getString(i)));
		}
		return new JSONObject().put("SCResult", new JSONObject().put("address", regionPath(circle)))
				.put("SGCResult", names).put("SMResult", new JSONObject().put("detail", seed.getString("notice")))
				.put("ATResult", ads).put("fenleipinpai", brands).put("SGResult", hot);
	}

	/** Every category with its brands and goods; the asked category (or the asked brand's) first. */
	JSONArray goods(String type, String id) throws JSONException {
		JSONArray categories = seed.getJSONArray("categories");
		JSONArray result = new JSONArray();
		boolean found = false;
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			JSONArray brands = new JSONArray();
			boolean asked = "fenleiSelect".equals(type) && category.getString("id").equals(id);
			for (int j = 0; j < category.getJSONArray("brands").length(); j++) {
				JSONObject brand = category.getJSONArray("brands").getJSONObject(j);
				JSONArray goods = new JSONArray();
				for (int k = 0; k < brand.getJSONArray("goods").length(); k++) {
					goods.put(good(brand.getJSONArray("goods").getJSONObject(k)));
				}
				JSONObject entry = new JSONObject().put("id", brand.getString("id")).put("name", brand.getString("name")).put("goods", goods);
				if ("brandSelect".equals(type) && brand.getString("id").equals(id)) {
					asked = true;
					brands = prepend(entry, brands);
				} else {
					brands.put(entry);
				}
			}
			JSONObject entry = new JSONObject().put("id", category.getString("id")).put("name", category.getString("name")).put("brand", brands);
			found |= asked;
			result = asked ? prepend(entry, result) : result.put(entry);
		}
		if (!found) {
			throw new Refused("没有找到相关商品");
		}
		return result;
	}

	static JSONArray prepend(Object first, JSONArray rest) throws JSONException {
		JSONArray array = new JSONArray().put(first);
		for (int i = 0; i < rest.length(); i++) {
			array.put(rest.get(i));
		}
		return array;
	}

	List<JSONObject> allGoods() throws JSONException {
		List<JSONObject> all = new ArrayList<>();
		JSONArray categories = seed.getJSONArray("categories");
		for (int i = 0; i < categories.length(); i++) {
			JSONArray brands = categories.getJSONObject(i).getJSONArray("brands");
			for (int j = 0; j < brands.length(); j++) {
				JSONArray goods = brands.getJSONObject(j).getJSONArray("goods");
				for (int k = 0; k < goods.length(); k++) {
					all.add(good(goods.getJSONObject(k)));
				}
			}
		}
		return all;
	}

	// 搜索 ------------------------------------------------------------------

	JSONObject searchPage(String shopid, String limit) throws JSONException {
		String id = shopById(shopid).getString("shopid");
		JSONArray hot = new JSONArray();
		JSONArray hotWords = seed.getJSONArray("hot");
		for (int i = 0; i < hotWords.length() && i < 5; i++) {
			hot.put(new JSONObject().put("keyword", hotWords.getString(i)));
		}
		JSONArray past = new JSONArray();
		LinkedList<String> words = history.containsKey(id) ? history.get(id) : new LinkedList<String>();
		for (int i = 0; i < words.size() && i < Integer.parseInt(limit); i++) {
			past.put(new JSONObject().put("keyword", words.get(i)));
		}
		if (past.length() == 0) {
			past.put(new JSONObject().put("keyword", "暂无搜索历史"));
		}
		return new JSONObject().put("resou", hot).put("lishi", past);
	}

	JSONObject search(Map<String, String> p) throws JSONException {
		String id = shopById(p.get("shopid")).getString("shopid");
		String word = p.get("searchContent");
		if (word == null || word.trim().isEmpty()) {
			throw new Refused("搜索内容不能为空");
		}
		if (Integer.parseInt(p.get("pageIndex")) <= 1) {
			LinkedList<String> words = history.computeIfAbsent(id, k -> new LinkedList<String>());
			words.remove(word);
			words.addFirst(word);
		}
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject good : allGoods()) {
			if (good.getString("name").contains(word)) {
				found.add(good);
			}
		}
		return new JSONObject().put("searchCount", found.size())
				.put("searchResult", new JSONArray(page(found, p.get("pageNumber"), p.get("pageIndex"))));
	}

	/** One page of the list: pageNumber rows a page, pages counted from 1 (0 is the first page too). */
	static List<JSONObject> page(List<JSONObject> all, String pageNumber, String pageIndex) {
		int size = Integer.parseInt(pageNumber);
		int page = Math.max(Integer.parseInt(pageIndex), 1);
		return all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()));
	}

	// 订单 ------------------------------------------------------------------

	Object placeOrder(Map<String, String> p) throws JSONException {
		JSONObject shop = shopById(p.get("shopid"));
		JSONArray lines = new JSONArray(p.get("goodsinfo") == null ? "[]" : p.get("goodsinfo"));
		if (lines.length() == 0) {
			throw new Refused("订单里没有商品");
		}
		JSONArray goodsInfo = new JSONArray();
		double cost = 0;
		int count = 0;
		String image = "";
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			int number = Integer.parseInt(line.getString("goodscount"));
			double price = Double.parseDouble(line.getString("goodscost"));
			cost += number * price;
			count += number;
			goodsInfo.put(new JSONObject().put("goodsid", line.getString("goodsid")).put("goodsname", line.getString("goodsname"))
					.put("goodscount", number).put("onegoodscost", price));
			if (i == 0) {
				image = IMAGE_URL + "goods" + line.getString("goodsid") + ".jpg";
			}
		}
		JSONObject address = shop.getJSONObject("address");
		JSONObject courier = seed.getJSONObject("courier");
		orders.add(new JSONObject().put("id", String.valueOf(orders.size() + 1)).put("shopid", shop.getString("shopid"))
				.put("status", 1).put("careatetime", String.valueOf(System.currentTimeMillis() / 1000)).put("image", image)
				.put("name", shop.getString("shopname")).put("goodscount", count).put("cost", money(cost))
				.put("remark", p.get("remark") == null ? "" : p.get("remark")).put("goodsInfo", goodsInfo)
				.put("shopname", shop.getString("shopname")).put("adress", address.getString("adress"))
				.put("personname", address.getString("name")).put("phone", address.getString("phone"))
				.put("distributionname", courier.getString("name")).put("distributionphone", courier.getString("phone")));
		return "下单成功";
	}

	static String money(double value) {
		return String.format("%.2f", value);
	}

	List<JSONObject> shopOrders(String shopId) throws JSONException {
		String id = shopById(shopId).getString("shopid");
		List<JSONObject> mine = new ArrayList<>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			if (orders.get(i).getString("shopid").equals(id)) {
				mine.add(orders.get(i));
			}
		}
		return mine;
	}

	JSONObject orderPage(String shopId, String pageNumber, String pageIndex) throws JSONException {
		List<JSONObject> mine = shopOrders(shopId);
		JSONArray info = new JSONArray();
		for (JSONObject order : page(mine, pageNumber, pageIndex)) {
			JSONObject row = new JSONObject();
			for (String name : new String[] { "id", "status", "careatetime", "image", "name", "goodscount", "cost" }) {
				row.put(name, order.get(name));
			}
			info.put(row);
		}
		return new JSONObject().put("orderCount", mine.size()).put("orderInfo", info);
	}

	JSONObject orderDetail(String orderId) throws JSONException {
		for (JSONObject order : orders) {
			if (order.getString("id").equals(orderId)) {
				return new JSONObject().put("shopname", order.getString("shopname")).put("name", order.getString("personname"))
						.put("phone", order.getString("phone")).put("adress", order.getString("adress"))
						.put("goodsInfo", order.getJSONArray("goodsInfo")).put("allgoodscost", order.getString("cost"))
						.put("distributiontype", "送货上门").put("distributionname", order.getString("distributionname"))
						.put("distributionphone", order.getString("distributionphone"));
			}
		}
		throw new Refused("订单不存在");
	}

	// 统计 ------------------------------------------------------------------

	/** The shop's orders placed from the first day to the end of the last day (times in seconds). */
	List<JSONObject> ordersBetween(String shopId, String firstTime, String lastTime) throws JSONException {
		long first = Long.parseLong(firstTime);
		long last = Long.parseLong(lastTime) + DAY;
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject order : shopOrders(shopId)) {
			long time = Long.parseLong(order.getString("careatetime"));
			if (time >= first && time < last) {
				found.add(0, order);
			}
		}
		return found;
	}

	static String day(JSONObject order) throws JSONException {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(order.getString("careatetime")) * 1000));
	}

	JSONObject statistics(String shopId, String firstTime, String lastTime) throws JSONException {
		Map<String, Double> perDay = new TreeMap<>();
		double sum = 0;
		for (JSONObject order : ordersBetween(shopId, firstTime, lastTime)) {
			double cost = Double.parseDouble(order.getString("cost"));
			perDay.merge(day(order), cost, Double::sum);
			sum += cost;
		}
		JSONArray days = new JSONArray();
		for (Map.Entry<String, Double> entry : perDay.entrySet()) {
			days.put(new JSONObject().put("dtime", entry.getKey()).put("cost", money(entry.getValue())));
		}
		return new JSONObject().put("时间轴统计", days).put("总金额", new JSONObject().put("sumcost", money(sum)));
	}

	JSONArray goodsNames(String content) throws JSONException {
		JSONArray names = new JSONArray();
		for (JSONObject good : allGoods()) {
			if (content != null && !content.isEmpty() && good.getString("name").contains(content)) {
				names.put(new JSONObject().put("goodsname", good.getString("name")));
			}
		}
		if (names.length() == 0) {
			throw new Refused("没有找到相关商品");
		}
		return names;
	}

	JSONObject goodsStatistics(String shopId, String firstTime, String lastTime, String goodsName) throws JSONException {
		JSONArray list = new JSONArray();
		JSONObject highest = null;
		JSONObject lowest = null;
		double sum = 0;
		for (JSONObject order : ordersBetween(shopId, firstTime, lastTime)) {
			JSONArray goodsInfo = order.getJSONArray("goodsInfo");
			for (int i = 0; i < goodsInfo.length(); i++) {
				if (!goodsInfo.getJSONObject(i).getString("goodsname").equals(goodsName)) {
					continue;
				}
				double price = goodsInfo.getJSONObject(i).getDouble("onegoodscost");
				JSONObject row = new JSONObject().put("name", goodsName).put("dtime", day(order)).put("goodscost", money(price));
				list.put(row);
				sum += price;
				if (highest == null || price > highest.getDouble("goodscost")) {
					highest = row;
				}
				if (lowest == null || price < lowest.getDouble("goodscost")) {
					lowest = row;
				}
			}
		}
		if (list.length() == 0) {
			throw new Refused("该时间段内没有这个商品的记录");
		}
		return new JSONObject().put("全部列表", list)
				.put("最高价", new JSONObject().put("name", goodsName).put("dtime", highest.getString("dtime")).put("max(goodscost)", highest.getString("goodscost")))
				.put("最低价", new JSONObject().put("name", goodsName).put("dtime", lowest.getString("dtime")).put("min(goodscost)", lowest.getString("goodscost")))
				.put("平均价", new JSONObject().put("avg(goodscost)", money(sum / list.length())));
	}
}
