/*
 * Builds and sends form requests to a cashier and payment back end, with one public method per
 * remote operation. Each method fills a new HashMap, either from commonParams or from a smaller
 * set built around AppConstants.merId, and adds the operation's own fields. Most methods then call
 * addSignature, which uses buildSignature to add an uppercase MD5 "sign". sendRequest serializes
 * the map with ResponseParser.buildSignedXml, posts it with HttpHelper, parses the reply into an
 * XmlResult and turns flags it does not accept into ApiException codes. The only shared state is
 * the lazily created singleton; the "sign" entry must be added after every other field is in
 * place.
 */
package com.gardetra.auscashier.net;

import android.text.TextUtils;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.DigestHasher;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.Md5Util;
import com.gardetra.auscashier.util.ResponseParser;
import com.gardetra.auscashier.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class CashierApi {
	/**
	 * Set on the first getInstance call. It holds no other state, so every API method works only
	 * from its arguments and from AppConstants.
	 */
	private static CashierApi	instance	= null;

	/**
	 * Private, so the only instance is the one getInstance creates.
	 */
	private CashierApi() {
	}

	public static CashierApi getInstance() {
		// The object is built on the first call, and that same reference is returned on every
		// later call.
		if (instance == null) {
			instance = new CashierApi();
		}

		return instance;
	}

	/**
	 * 1.生成收银员二维码
	 * 
	 * @param truename
	 *            收银员名称
	 * @return
	 * @throws ApiException
	 */
	public XmlResult generateCashierCode( String truename ) throws ApiException {
		// commonParams supplies tradedte, merid, szposcond and attestation. typemthod then picks
		// the operation on quickCollectMoneys.do, which most cashier methods here share.
		HashMap params = commonParams();
		params.put("truename", truename);
		params.put("typemthod", "cashiercodegeneration");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		// addSignature runs only after every field is put, so the sign covers all of them. A field
		// put into the map after this call would not be part of the signed string.
		return sendRequest(url, addSignature(params));
	}
	
	/**
     * 批量更换收银员昵称
     * @param str 收银员的用户名拼接字符串列表
     * @param trueName 修改的昵称
     * @return
     * @throws ApiException
     */
	public XmlResult changeCashierNickname( String str, String trueName ) throws ApiException {
		HashMap params = commonParams();
		// The javadoc describes "username" as a joined string of several cashier usernames. It is
		// passed on as given, without splitting or checking.
		params.put("username", str);
		params.put("trname", trueName);
		params.put("typemthod", "modifyCashierNickname");
		
		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";
		
		return sendRequest(url, addSignature(params));
	}
	
	/**
	 * 收银员退出登录
	 * @return
	 * @throws ApiException
	 */
	public XmlResult logout( String imei ) throws ApiException {
		HashMap params = commonParams();
		// The imei argument is sent under the "username" key, not under "imei".
		params.put("username", imei);
		params.put("typemthod", "cashieExitLogin");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}
	
	/**
	 * 删除已注册的收银员账号
	 * @return
	 * @throws ApiException
	 */
	public XmlResult deleteCashier( String str ) throws ApiException {
		HashMap params = commonParams();
		// Same key and joined-username form as changeCashierNickname; only typemthod differs.
		params.put("username", str);
		params.put("typemthod", "delCashie");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 2.批量修改收银员密码
     * 
     * @param str
     *            收银员的用户名拼接字符串列表
     * @param password
     *            收银员的密码
     * @return
     * @throws ApiException
     */
	public XmlResult resetCashierPassword( String str, String password ) throws ApiException {
		HashMap params = commonParams();
		params.put("username", str);
		params.put("password", password);
		// flag "0" marks the batch reset form of modifyTheCashierPassword. changeCashierPassword
		// uses the same typemthod with flag "1" and adds oldpassword and imei.
		params.put("flag", "0");
		params.put("typemthod", "modifyTheCashierPassword");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 3.收银员登录
	 * 
	 * @param username
	 *            收银员用户名
	 * @param password
	 *            收银员密码
	 * @param imei
	 *            设备标识
	 * @return
	 * @throws ApiException
	 */
	public XmlResult cashierLogin( String username, String password, String imei )
			throws ApiException {
		HashMap params = commonParams();
		// Values are put exactly as passed. A null value is kept in the map but left out of the
		// signed string by buildSignature.
		params.put("username", username);
		params.put("password", password);
		params.put("imei", imei);
		params.put("typemthod", "cashierLogin");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 4.修改收银员密码
	 * 
	 * @param username
	 *            收银员用户名
	 * @param oldPassword
	 *            收银员旧密码
	 * @param password
	 *            收银员新密码
	 * @return
	 * @throws ApiException
	 */
	public XmlResult changeCashierPassword( String username, String oldPassword, String password,
			String imei ) throws ApiException {
		HashMap params = commonParams();
		params.put("username", username);
		params.put("password", password);
		params.put("oldpassword", oldPassword);
		// flag "1" separates this single-user change, which also carries the old password, from
		// the batch reset that uses flag "0".
		params.put("flag", "1");
		params.put("imei", imei);
		params.put("typemthod", "modifyTheCashierPassword");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 5.收银员获取代收列表
	 * 
	 * @param currentPage
	 * @param skip
	 * @return
	 * @throws ApiException
	 */
	public XmlResult getCashierList( String currentPage, String skip ) throws ApiException {
		HashMap params = commonParams();
		// Both paging values are strings taken from the caller and are not checked here.
		params.put("currentpage", currentPage);
		params.put("skipnumber", skip);
		params.put("typemthod", "cashierList");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 6.收银员注册订单
	 * 
	 * @param orderid
	 * @param orderamount
	 * @param creator
	 * @param imei
	 * @return
	 * @throws ApiException
	 */
	public XmlResult addOrder( String orderid, String orderamount, String creator, String imei )
			throws ApiException {
		// No typemthod is set here. The addOrder.do URL alone selects the operation, and the other
		// fields are signed together with the common ones.
		HashMap params = commonParams();
		params.put("orderid", orderid);
		params.put("orderamount", orderamount);
		params.put("imei", imei);
		params.put("creator", creator);

		String url = "http://api.cashier.example/merOrder/addOrder.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 7.获取代付记录(收银员)
	 * 
	 * @param pageSize
	 * @param currentPage
	 * @param fg
	 * @param startDate
	 * @param endDate
	 * @param dateflag
	 * @param creator
	 * @return
	 * @throws ApiException
	 */
	public XmlResult getPayInfo( int pageSize, int currentPage, String fg, String startDate,
			String endDate, String dateflag, String creator ) throws ApiException {
		HashMap params = commonParams();
		// The int arguments are turned into Strings because buildSignature casts each value to
		// String. A raw Integer value would throw ClassCastException there.
		params.put("pageSize", String.valueOf(pageSize));
		params.put("currentPageNu", String.valueOf(currentPage));
		params.put("fg", fg);
		params.put("creator", creator);
		params.put("startdate", startDate);
		params.put("enddate", endDate);
		params.put("dateflag", dateflag);

		String url = "http://api.cashier.example/quickCollectMoney/payInfo.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 8.推送意见反馈、版本号、二维码状态
	 * 
	 * @param version
	 *            收银机的版本号
	 * @param contents
	 *            推送内容
	 * @param userid
	 *            收银员id
	 * @param type
	 *            推送内容的标识
	 * @return
	 * @throws ApiException
	 */
	public XmlResult reportContents( String version, String contents, String userid, String type )
			throws ApiException {
		HashMap params = commonParams();
		params.put("version", version);
		params.put("contents", contents);
		params.put("userid", userid);
		// typemthod comes from the caller, so this one method sends several kinds of report to the
		// same endpoint. The caller's type value is also part of the signature.
		params.put("typemthod", type);

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 9.根据IMEI查询二维码的状态
     * 
     * @param imei
     *            收银员的imei标识(用用户名作为标识)
     * @return
     * @throws ApiException
     */
	public XmlResult checkQrCode( String imei ) throws ApiException {
		// Builds the common fields by hand but leaves out attestation. The signed set is tradedte,
		// merid, szposcond, username and typemthod.
		HashMap params = new HashMap();
		params.put("tradedte", StringUtils.getCompactDateTime());
		params.put("merid", AppConstants.merId);
		params.put("szposcond", "android_sample_cashier");
		params.put("username", imei);
		params.put("typemthod", "checkTwodimensionalcode");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 10.获取收银账户余额
	 * 
	 * @return
	 * @throws ApiException
	 */
	public XmlResult getAccountBalance() throws ApiException {
		HashMap params = commonParams();
		params.put("typemthod", "getAccountBlance");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 11.获取营业图表数据
	 * 
	 * @return
	 * @throws ApiException
	 */
	public XmlResult getBusinessChart() throws ApiException {
		HashMap params = commonParams();
		params.put("typemthod", "businessChart");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 12.获取客户的收款累计
	 * 
	 * @param dateFlag
	 *            累计统计分类的标识
	 * @return
	 * @throws ApiException
	 */
	public XmlResult getCumulativeBusinessChart( String dateFlag ) throws ApiException {
		HashMap params = commonParams();
		// The key is spelled "datefalg" here and in getCumulativeLineCount. Changing the spelling
		// changes both the request field and the signed string.
		params.put("datefalg", dateFlag);
		params.put("typemthod", "cumulativeBusinessChartLine");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 13.客户获得收银员生成的数量
     * 
     * @param dateFlag
     *            累计统计分类的标识
     * @return
     * @throws ApiException
     */
	public XmlResult getCumulativeLineCount( String dateFlag ) throws ApiException {
		HashMap params = commonParams();
		params.put("datefalg", dateFlag);
		params.put("typemthod", "cumulativeBusinessChartLineCount");

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 14.检测新版本
	 * 
	 * @return
	 * @throws ApiException
	 */
	public XmlResult checkUpdate() throws ApiException {
		// Only the four common fields are sent and signed; the autoUpdate.do URL alone selects the
		// operation.
		HashMap params = commonParams();

		String url = "http://api.cashier.example/autoupdates/autoUpdate.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 15.提现申请
     * 
     * @param amount
     *            提现金额
     * @param memberName
     *            收款人姓名
     * @return
     * @throws ApiException
     */
	public XmlResult withdraw( String amount, String memberName ) throws ApiException {
		HashMap params = commonParams();
		params.put("typemthod", "withdrawOperate");
		// withdrawAmount and mebername are passed through as strings, with no number or empty
		// check.
		params.put("withdrawAmount", amount);
		params.put("mebername", memberName);

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}
	
	/**
     * 修改手机支付密码
     * @param newPwd 新手机支付密码
     * @param oldPwd 旧手机支付密码
     * @param isValidate 是否验证手机支付密码
     * @return
     * @throws ApiException
     */
	public XmlResult changePhonePayPassword( String newPwd, String oldPwd, String isValidate ) throws ApiException {
		HashMap params = commonParams();
		// The new and old PINs are digested with the same hasher before they are put. The sign
		// computed later therefore covers the digests, not the text the user typed.
		DigestHasher hasher = new DigestHasher("12345", "MD5");
		
		params.put("phonepaypwd", hasher.digest(newPwd));
		params.put("ophonepaypwd", hasher.digest(oldPwd));
		// isvalidate is sent exactly as the caller gives it.
		params.put("isvalidate", isValidate);
		
		String url = "http://api.cashier.example/quickCollectMoney/alterPhonepaypwd.do";
		
		return sendRequest(url, addSignature(params));
	}
	
	/**
     * 修改手机号码
     * @param phoneNo
     * @param code 新手机号收到的短信验证码，由服务器核对
     * @return
     * @throws ApiException
     */
	public XmlResult changePhone( String phoneNo, String id, String code ) throws ApiException {
		HashMap params = commonParams();
		
		params.put("linktel", phoneNo);
		// The user id is sent under "uid", as in updatePersonInfo and changePassword.
		params.put("uid", id);
		params.put("smscode", code);
		
		String url = "http://api.cashier.example/quickCollectMoney/alterPhone.do";
		
		return sendRequest(url, params);
	}

	/**
     * 16.检测账号是否注册
     * 
     * @param phone
     *            手机号码
     * @return
     * @throws ApiException
     */
	public XmlResult findPhone( String phone ) throws ApiException {
		HashMap params = commonParams();
		params.put("phone", phone);

		String url = "http://api.cashier.example/quickCollectMoney/findPhone.do";

		return sendRequest(url, params);
	}
	
	/**
     * App 发送短信验证码到手机
     * 
     * @param mobile
     *            手机号码
     * @return
     * @throws ApiException
     */
	public XmlResult sendSmsCode( String mobile ) throws ApiException {
		HashMap params = commonParams();
		params.put("mobile", mobile);

		String url = "http://api.cashier.example/quickCollectMoney/sendMessage.do";

		return sendRequest(url, params);
	}

	/**
     * 18.更改个人资料(企业名称)
     * 
     * @param username
     *            企业名称
     * @param id
     *            用户id
     * @return
     * @throws ApiException
     */
	public XmlResult updatePersonInfo( String username, String id ) throws ApiException {
		HashMap params = commonParams();
		params.put("username", username);
		params.put("uid", id);

		String url = "http://api.cashier.example/quickCollectMoney/updatePersonInformation.do";

		return sendRequest(url, params);
	}

	/**
     * 18.设置支付密码
     */
	public XmlResult setPhonePayPassword( String phonePayPassword ) throws ApiException {
		HashMap params = commonParams();

		// The digest is computed inline with a new hasher built with the same arguments used
		// elsewhere in this class, so the same PIN gives the same digest value.
		params.put("phonepaypwd", new DigestHasher("12345", "MD5")
				.digest(phonePayPassword));

		String url = "http://api.cashier.example/quickCollectMoney/setPhonepaypwd.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 19.修改登陆密码
     * 
     * @param oldPassword
     *            登陆旧密码
     * @param newPassword
     *            登陆新密码
     * @param id
     *            用户id
     * @return
     * @throws ApiException
     */
	public XmlResult changePassword( String oldPassword, String newPassword, String id )
			throws ApiException {
		HashMap params = commonParams();
		DigestHasher hasher = new DigestHasher("12345", "MD5");

		// The new and old passwords go through one hasher instance. Only the digests ever enter
		// the map.
		params.put("password", hasher.digest(newPassword));
		params.put("uid", id);
		params.put("opassword", hasher.digest(oldPassword));

		String url = "http://api.cashier.example/quickCollectMoney/alterPassword.do";

		return sendRequest(url, params);
	}

	/**
     * 20.忘记登陆密码
     * 
     * @param phone
     *            手机号码
     * @param password
     *            登陆新密码
     * @return
     * @throws ApiException
     */
	public XmlResult resetPassword( String phone, String password ) throws ApiException {
		HashMap params = commonParams();
		DigestHasher hasher = new DigestHasher("12345", "MD5");

		// The password is digested before it is put, the same way as in login and changePassword.
		params.put("password", hasher.digest(password));
		params.put("phone", phone);

		String url = "http://api.cashier.example/quickCollectMoney/alterPasswordWJ.do";

		return sendRequest(url, params);
	}

	/**
	 * 21.登录账户
	 * 
	 * @param phone
	 *            手机号码
	 * @param password
	 *            登陆密码
	 * @return
	 * @throws ApiException
	 */
	public XmlResult login( String phone, String password ) throws ApiException {
		HashMap params = commonParams();
		DigestHasher hasher = new DigestHasher("12345", "MD5");
		// The phone number is sent under the "username" key, and only the digested password is
		// sent.
		params.put("username", phone);
		params.put("password", hasher.digest(password));

		String url = "http://api.cashier.example/quickCollectMoney/loginPay.do";

		return sendRequest(url, params);
	}

	/**
	 * 发送请求并按返回码抛出对应的错误
	 * 
	 * @param url
	 * @param params
	 * @return
	 * @throws ApiException
	 */
	private XmlResult sendRequest( String url, HashMap params ) throws ApiException {
		XmlResult result = null;

		// The exception is allocated before the request but thrown only when a flag maps to an
		// error. setErrorCode returns the exception, so setting the code and throwing happen in
		// one expression.
		ApiException exception = new ApiException();

		java.io.InputStream body = null;
		LogUtil.info("request url : " + url);

		// String.getBytes() with no argument uses the platform default charset. Any failure from
		// HttpHelper.post or getContent is not caught here and reaches the caller.
		body = HttpHelper.post(url, ResponseParser.buildSignedXml(params).getBytes()).getContent();
		result = ResponseParser.parseResponse(body);

		// A null result, or a result whose flag is empty, is returned without any check. Callers
		// must handle both cases themselves.
		if (result != null) {
			final String flag = result.getFlag();
			if ((!StringUtils.isEmpty(flag))) {
				// Accepted results are those where isSuccess is true or the flag is one of the
				// listed strings. Matching is exact, so "22" is accepted while "022" falls through
				// and gets error code 18.
				if (result.isSuccess() || flag.equals("22") || flag.equals("111")
						|| flag.equals("2005") || flag.equals("010")
						|| flag.equals("011") || flag.equals("047") 
						|| "123".equals(flag) || "116".equals(flag) || "115".equals(flag)
						|| "221".equals(flag) || "222".equals(flag) || "220".equals(flag)) {
				} else {
					// A returncode of INVALID_PARAMETER suppresses the throw, and the result is
					// returned to the caller even though its flag was not accepted.
					if (!"INVALID_PARAMETER".equals(result.getData().get("returncode"))) {
						// Flags map to codes as follows: "65" gives 11, "75" gives 10, "99" gives
						// 9, "2000" gives 17 and "022" gives 18. Most other listed flags keep
						// their own number, for example "2003" gives 2003. Any flag that is not
						// listed, such as "500", gives -1.
						throw exception
								.setErrorCode(
										"65".equals(flag) ? 11
										: ("75".equals(flag) ? 10
										: ("99".equals(flag) ? 9
										: ("112".equals(flag) ? 112
										: ("105".equals(flag) ? 105
										: ("113".equals(flag) ? 113
										: ("114".equals(flag) ? 114
										: ("117".equals(flag) ? 117
										: ("022".equals(flag) ? 18
										: ("211".equals(flag) ? 211
										: ("212".equals(flag) ? 212
										: ("115".equals(flag) ? 115
										: ("214".equals(flag) ? 214
										: ("2000".equals(flag) ? 17
										: ("2001".equals(flag) ? 2001
										: ("2002".equals(flag) ? 2002
										: ("2003".equals(flag) ? 2003
										: ("2004".equals(flag) ? 2004
										: ("2005".equals(flag) ? 2005
										: ("2006".equals(flag) ? 2006
										: ("2007".equals(flag) ? 2007
										: ("2008".equals(flag) ? 2008
										: ("2009".equals(flag) ? 2009
										: ("2010".equals(flag) ? 2010
										: ("2011".equals(flag) ? 2011
										: ("2012".equals(flag) ? 2012
										: ("2013".equals(flag) ? 2013
										: ("2014".equals(flag) ? 2014
										: ("2015".equals(flag) ? 2015
										: ("2016".equals(flag) ? 2016
										: ("2017".equals(flag) ? 2017
										: -1)))))))))))))))))))))))))))))));
					}
				}
			}
		}

		// Reached for accepted flags, for empty flags, for a null parse result and for
		// INVALID_PARAMETER replies.
		return result;
	}

	/**
	 * 获取公共参数
	 * 
	 * @return
	 */
	private HashMap commonParams() {
		// A new map is built on every call, so requests never share entries. tradedte is taken at
		// call time, so each request carries its own timestamp.
		HashMap params = new HashMap();
		params.put("tradedte", StringUtils.getCompactDateTime());
		params.put("merid", AppConstants.merId);
		params.put("szposcond", "android_sample_cashier");
		// attestation comes from Md5Util.md5Default and, like the other common fields, is covered
		// by the sign when addSignature is used.
		params.put("attestation", Md5Util.md5Default());
		return params;
	}

	private HashMap addSignature( HashMap params ) {
		// The TreeMap copy orders the keys by String natural order. For these ASCII keys that is
		// ascending character order, which gives buildSignature its iteration order.
		SortedMap packageParams = new TreeMap();
		packageParams.putAll(params);

		// The sign is computed from the sorted copy and then stored in the original map. The same
		// map object is returned, so the caller's map now holds "sign".
		params.put("sign", buildSignature(packageParams, AppConstants.payKey));
		return params;
	}

	/**
	 * Public and static so other code can compute the same value. The caller must pass a
	 * SortedMap, because iteration order alone decides the order of pairs in the signed string.
	 */
	public static String buildSignature( SortedMap packageParams, String key ) {
		StringBuffer sb = new StringBuffer();

		Set es = packageParams.entrySet();// 所有参与传参的参数按照accsii排序（升序）
		Iterator it = es.iterator();
		while (it.hasNext()) {

			Map.Entry entry = (Map.Entry) it.next();
			String k = (String) entry.getKey();
			String v = (String) entry.getValue();
			// Null or empty values and the keys "sign" and "key" are skipped. Signing a map that
			// already holds a sign therefore gives the same result as signing it without one.
			if (null != v && !"".equals(v) && !"sign".equals(k)
					&& !"key".equals(k)) {
				// Each kept pair ends with "&", so the appended key pair, when there is one,
				// follows without needing another separator.
				sb.append(k + "=" + v + "&");
			}
		}
		// Example: the map {merid=M, tradedte=T, username=""} with key K gives
		// "merid=M&tradedte=T&key=K". With an empty key the string stays "merid=M&tradedte=T&",
		// keeping the trailing ampersand.
		if (!TextUtils.isEmpty(key)) {
			sb.append("key=" + key);
		}

		// The string is hashed as UTF-8 with Md5Util.md5, and the result is upper-cased, so any
		// letters in the sign are always capitals.
		return Md5Util.md5(sb.toString(), "UTF-8").toUpperCase();
	}

	/**
     * 分页获取代付（提现）记录(解付)
     * 
     * @param currentPage
     *            当前页
     * @param pageSize
     *            分页解付
     * @return
     * @throws ApiException
     */
	public XmlResult getWithdrawRecord( int currentPage, int pageSize )
			throws ApiException {
		HashMap params = commonParams();
		params.put("typemthod", "getWithdrawRecord");
		// The pageSize argument is sent under "skipnumber", the same key getCashierList uses for
		// its skip value.
		params.put("currentpage", String.valueOf(currentPage));
		params.put("skipnumber", String.valueOf(pageSize));

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
	 * 分页获取未解付记录(解付)
	 * 
	 * @param pageSize
	 *            分页大小
	 * @param currentPage
	 *            当前页
	 * @return
	 * @throws ApiException
	 */
	public XmlResult getUnsettledAmount( int pageSize, int currentPage )
			throws ApiException {
		// The parameters come in the order pageSize then currentPage, the reverse of
		// getWithdrawRecord. They still map to the same keys, so positional callers must mind the
		// order.
		HashMap params = commonParams();
		params.put("typemthod", "getUnsettlementAmount");
		params.put("currentpage", String.valueOf(currentPage));
		params.put("skipnumber", String.valueOf(pageSize));

		String url = "http://api.cashier.example/quickCollectMoney/quickCollectMoneys.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 快捷收款用户带出交易记录（解付）
     * 
     * @param startDate
     *            开始日期
     * @param endDate
     *            结束日期
     * @return
     * @throws ApiException
     */
	public XmlResult queryPayInfo( String startDate, String endDate ) throws ApiException {
		HashMap params = new HashMap();
		params.put("merchantid", "MERCHANT_ID_PLACEHOLDER");
		params.put("startdate", startDate);
		params.put("enddate", endDate);

		String url = "http://192.168.1.36:84/quickCollectMoney/queryPayInfo.do";

		return sendRequest(url, params);
	}

	/**
     * 现金预订单生成
     * 
     * @param paymentNo
     *            支付流水号
     * @param amount
     *            支付金额
     * @param creator
     *            创建人
     * @param imei
     *            设备标识
     * @return
     * @throws ApiException
     */
	public XmlResult cashPrepay( String paymentNo, String amount, String creator,
			String imei ) throws ApiException {
		// Payment requests on payEntry.do do not use commonParams. They carry merid from
		// AppConstants, and funname together with paymethod selects the operation.
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("orderid", paymentNo);
		params.put("creator", creator);
		params.put("totalfee", amount);
		// paymethod "cash" with funname "prepay" creates a cash pre-order, and the device imei is
		// included in the signed fields.
		params.put("paymethod", "cash");
		params.put("imei", imei);
		params.put("funname", "prepay");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 微信扫码支付
     * 
     * @param paymentNo
     *            支付流水号
     * @param amount
     *            支付金额
     * @param text
     *            商品描述
     * @param qrcode
     *            二维码
     * @return
     * @throws ApiException
     */
	public XmlResult wechatMicropay( String paymentNo, String amount, String text,
			String qrcode ) throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("orderid", paymentNo);
		params.put("totalfee", amount);
		params.put("body", text);
		// authno carries the code scanned from the customer for the micropay call.
		params.put("authno", qrcode);
		params.put("paymethod", "wx");
		params.put("funname", "micropay");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 微信预订单生成
     * 
     * @param paymentNo
     *            支付流水号
     * @param amount
     *            支付金额
     * @return
     * @throws ApiException
     */
	public XmlResult wechatPrepay( String paymentNo, String amount, String text )
			throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("orderid", paymentNo);
		params.put("totalfee", amount);
		// body holds the goods description; unlike the micropay call, no authno is sent for a
		// prepay.
		params.put("body", text);
		params.put("paymethod", "wx");
		params.put("funname", "prepay");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 微信预订单查询
     * 
     * @param paymentNo
     *            支付流水号
     * @return
     * @throws ApiException
     */
	public XmlResult queryWechatPrepay( String paymentNo ) throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("paymethod", "wx");
		params.put("funname", "prepayquery");
		// Queries send the serial number as "outtradeno", while creation calls send it as
		// "orderid".
		params.put("outtradeno", paymentNo);

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 微信订单查询
     * 
     * @param paymentNo
     *            支付流水号
     * @return
     * @throws ApiException
     */
	public XmlResult queryWechatOrder( String paymentNo ) throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("outtradeno", paymentNo);
		params.put("paymethod", "wx");
		// funname "orderquery" asks for the order itself, while queryWechatPrepay's "prepayquery"
		// asks for the pre-order.
		params.put("funname", "orderquery");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 支付宝扫码支付
     * 
     * @param paymentNo
     *            支付流水号
     * @param amount
     *            支付金额
     * @param text
     *            商品描述
     * @param qrcode
     *            二维码
     * @return
     * @throws ApiException
     */
	public XmlResult aliMicropay( String paymentNo, String amount, String text,
			String qrcode ) throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("orderid", paymentNo);
		params.put("totalfee", amount);
		params.put("body", text);
		// subject is always AppConstants.appTitle, and the per-call description goes in body;
		// aliPrepay sends the same pair.
		params.put("subject", AppConstants.appTitle);
		params.put("authno", qrcode);
		params.put("paymethod", "zfb");
		params.put("funname", "micropay");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, params);
	}

	/**
     * 支付宝预订单生成
     * 
     * @param paymentNo
     *            支付流水号
     * @param amount
     *            支付金额
     * @return
     * @throws ApiException
     */
	public XmlResult aliPrepay( String paymentNo, String amount, String text )
			throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("orderid", paymentNo);
		params.put("totalfee", amount);
		params.put("body", text);
		params.put("subject", AppConstants.appTitle);
		// paymethod "zfb" selects this provider branch on payEntry.do, where "wx" is used by the
		// WeChat methods.
		params.put("paymethod", "zfb");
		params.put("funname", "prepay");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 支付宝预订单查询
     * 
     * @param paymentNo
     *            支付流水号
     * @return
     * @throws ApiException
     */
	public XmlResult queryAliPrepay( String paymentNo ) throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("outtradeno", paymentNo);
		params.put("paymethod", "zfb");
		// Mirrors queryWechatPrepay with paymethod "zfb"; the serial number again goes under
		// "outtradeno".
		params.put("funname", "prepayquery");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, addSignature(params));
	}

	/**
     * 支付宝订单查询
     * 
     * @param paymentNo
     *            支付流水号
     * @return
     * @throws ApiException
     */
	public XmlResult queryAliOrder( String paymentNo ) throws ApiException {
		HashMap params = new HashMap();

		params.put("merid", AppConstants.merId);
		params.put("outtradeno", paymentNo);
		params.put("paymethod", "zfb");
		// funname "orderquery" with "zfb" asks for the final order rather than the pre-order.
		params.put("funname", "orderquery");

		String url = "http://api.cashier.example/online/payEntry.do";

		return sendRequest(url, params);
	}
	
}
