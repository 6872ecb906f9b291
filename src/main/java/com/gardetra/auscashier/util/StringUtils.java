/*
 * Stateless string checks and formatters: regular-expression validators, date strings from the
 * current time, order numbers, and masking or formatting of card, phone and money text. Most
 * validators compile their pattern on each call. isEmpty treats null, blank and the word null
 * alike, and several checks rely on it.
 */
package com.gardetra.auscashier.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 字符串处理工具类
 */
public class StringUtils {

	/**
	 * Needs one or more digits and nothing else; null, blank or "null" give false before the
	 * pattern runs.
	 */
	public static boolean isNumeric(String str) {
		boolean flag = false;
		if (!isEmpty(str)) {
			Pattern pattern = Pattern.compile("^\\d+$");
			Matcher matcher = pattern.matcher(str);
			flag = matcher.matches();
		}
		return flag;
	}
	
	public static boolean isAlphanumeric(String str) {
		boolean flag = false;
		if (!isEmpty(str)) {
			// Both lookaheads must hold: at least one letter and one digit anywhere, with other
			// characters allowed, so "a1-" passes and "abc" fails.
			Pattern pattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*[0-9]).*$");
			Matcher matcher = pattern.matcher(str);
			flag = matcher.matches();
		}
		return flag;
	}
	
	
	/**
	 * Digit-only text passes, and text with a point must have one or two decimals, so "12" and
	 * "12.5" pass and "12.345" fails. Text with no point and other characters gets no matcher and
	 * returns false.
	 */
	public static boolean isAmount(String amount) {
		Matcher matcher = null;
		// 如果不包含小数点
		if (isDigits(amount)) {
			matcher = Pattern.compile("[0-9]*").matcher(amount.trim());
		} else if (amount.trim().indexOf(".") != -1) {
			matcher = Pattern.compile("^\\d+(\\.\\d{1,2})?$").matcher(
					amount.trim());
		}
		return matcher != null && matcher.matches();
	}
	
	/**
	 * 验证金额字符串是否有效
	 * 
	 * @param amount
	 *            待检查的字符串
	 * @return 如果有效，返回true,否则返回false
	 */
	public static boolean isMoneyAmount(String amount) {
		Matcher matcher = null;
		// 如果不包含小数点
		if (isDigits(amount)) {
			matcher = Pattern.compile("[0-9]*").matcher(amount.trim());
		} else if (amount.trim().indexOf(".") != -1) {
			// matches() must cover the whole text, so this passes digits, a point and one nonzero
			// digit, or digits, a point and two digits: "12.5" and "12.05" pass, "12.0" fails.
			matcher = Pattern.compile("^[0-9]+\\.[1-9]|[0-9]+\\.[0-9][0-9]$")
					.matcher(amount.trim());
		}
		return matcher != null && matcher.matches();
	}

	/**
	 *是否只有0-9
	 * 
	 * @param msg
	 *            待检查的字符串
	 * @return 如果有效，返回true,否则返回false
	 */
	public static boolean isDigits(String msg) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(msg).matches();
	}

	/**
	 *是否只有a-z或者A-Z
	 * 
	 * @param msg
	 *            待检查的字符串
	 * @return 如果有效，返回true,否则返回false
	 */
	public static boolean isLetters(String msg) {
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		return pattern.matcher(msg).matches();
	}
	
	
	
	/**
	 * 验证邮箱格式是否有效
	 * 
	 * @param email
	 *            待验证的字符串
	 * @return 验证成功返回true,验证失败返回false
	 */
	public static boolean isEmail(String email) {
		Pattern pattern = Pattern
				.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]"
						+ "{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
		return pattern.matcher(email).matches();
	}
	
	/*
	* 验证手机号
	*/
	public static boolean isPhoneNumber(String number) {
		// Accepts 11 digits starting with 1 and then 3, 5, 7 or 8; failing that, 170 followed by
		// 9, 5 or 0 and seven more digits.
		Pattern pattern = Pattern.compile("^1[3578][0-9]{9}$");
		Matcher matcher = pattern.matcher(number);
		Pattern pattern170 = Pattern.compile("^170(9|5|0)\\d{7}$");
		return (matcher.matches() ? true : pattern170.matcher(number).matches());
	}
	

	/*
	 * 时间
	 */
	public static String getDateTime() {
		
		return formatDate("yyyy-MM-dd HH:mm:ss");
	}
	
	
	
    /**
     * 格式化时间
     */
    public static String formatDate(String dateFormat) {
        String dateString;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat,
                Locale.getDefault());
        dateString = formatter.format(currentTime); // 格式化后的日期字符串
        return dateString;
    }
	
	/*
	 * 获取时间戳
	 */
	public static String getCompactDateTime() {
		return formatDate("yyyyMMdd HHmmss");
	}
	
	public static String generateOrderNo(){
		String orderNo = formatDate("yyyyMMddHHmmss");
		// Math.random() of 0.5 gives round(5500.0) = 5500, appended after the 14 timestamp digits.
		long random = Math.round(Math.random()*9000+1000);
		orderNo=orderNo+random;
		return orderNo;
	}
	
	public static String getLastFour(String cardno){
		String last4 = null;
		if(cardno!=null&&!"".equals(cardno)){
			// Takes the last four characters, so "1234567890" gives "7890"; null or empty input
			// returns null.
			last4 = cardno.substring(cardno.length()-4, cardno.length());
		}
		return last4;
	}

	/**
	 * 格式化金额显示，保留两位小数
	 */
	public static String formatMoney(String money) {



			try {
				// Null, blank, "null", "0" and "0.0" become "0.00". Other numbers get grouping and
				// two decimals in the default locale's symbols, so "1234.5" becomes "1,234.50"
				// with commas. Text that fails to parse is returned unchanged.
				if(isEmpty(money) || "0".equals(money) || "0.0".equals(money)) {
					money = "0.00";
				} else {
					DecimalFormat format = new DecimalFormat();
					format.applyPattern("##,##0.00");
					money = format.format(Double.parseDouble(money));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		return money;
	}
	
	public static boolean isEmpty(String str) {
		// Null counts as empty, as does trimmed text that is empty or equals "null" in any case.
		if ((str != null) && (!"".equalsIgnoreCase(str.trim()))
				&& (!"null".equalsIgnoreCase(str.trim())))
			return false;
		return true;
	}
	
	public static String maskPhone(String phone) {
		// Keeps the first three and last four characters: "12345678901" becomes "123****8901";
		// shorter or empty input comes back as given.
		if (!StringUtils.isEmpty(phone) && phone.length() >= 11)
			return phone.substring(0, 3) + "****"
					+ phone.substring(phone.length() - 4);
		return phone;
	}

	/** True when the text holds a Chinese character (\u4e00-\u9fa5). */
	public static boolean containsChinese(String str) {
		return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
	}

	/** True when the text holds any character other than A-Z, a-z and 0-9. */
	public static boolean containsIllegalChars(String str) {
		return Pattern.compile("[^A-Za-z0-9]").matcher(str).find();
	}

	/** True for digits, a decimal point and optional digits after it ("12." and "12.5"). */
	public static boolean isDecimal(String str) {
		return !isEmpty(str) && Pattern.compile("^\\d+\\.\\d*$").matcher(str).matches();
	}
}
