/*
 * An exception that carries an integer error code, plus a static helper that turns known codes
 * into toast messages. The codes fall into three groups: network, server and data errors; account
 * and password errors in the 100s and 200s; and payment, order and refund errors from 2001 to
 * 2017.
 */
package com.gardetra.auscashier.exception;

import android.content.Context;

import com.gardetra.auscashier.util.ToastUtils;

/**
 * API异常
 */
public class ApiException extends Exception {
    /**
     * No case handles -1, so an exception whose code is never set makes showError show nothing.
     */
    private int errorCode = -1;

    /**
     * 接口提示
     */
    public static void showError(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // Case order does not matter, for example 117 coming before 115, because every case ends
        // with break.
        switch (errorCode) {
            case 0:
                ToastUtils.showToast(context, "无访问网络，请检查网络后重试");
                break;
            case 1:
                ToastUtils.showToast(context, "资源未找到，或功能暂停使用");
                break;
            case 2:
                ToastUtils.showToast(context, "服务器异常");
                break;
            case 3:
                ToastUtils.showToast(context, "网络状态异常");
                break;
            case 4:
                ToastUtils.showToast(context, "网络读取异常");
                break;
            case 5:
                ToastUtils.showToast(context, "数据解析错误");
                break;
            case 6:
                ToastUtils.showToast(context, "数据加密异常！");
                break;
            case 7:
                ToastUtils.showToast(context, "流转换异常");
                break;
            case 8:
                ToastUtils.showToast(context, "无法连接到服务器,请稍后再试！");
                break;
            case 9:
                ToastUtils.showToast(context, "服务器异常,请稍后再试！");
                break;
            case 10:
                ToastUtils.showToast(context, "验签失败");
                break;
            case 11:
                ToastUtils.showToast(context, "缺少请求参数");
                break;
            case 12:
                ToastUtils.showToast(context, "登录失败（账号或密码有误）");
                break;

            // Codes 17 and 18 cover QR code generation and missing data.
            case 17:
                ToastUtils.showToast(context, "二维码生成失败");
                break;
            case 18:
                ToastUtils.showToast(context, "没找到对应的数据");
                break;

			// The 100s cover account, password, phone-binding and verification-code checks.
			case 105:
                ToastUtils.showToast(context, "用户不存在");
				break;
			case 112:
                ToastUtils.showToast(context, "新密码与旧密码相同");
				break;
			case 113:
                ToastUtils.showToast(context, "原密码不正确");
				break;
			case 114:
                ToastUtils.showToast(context, "该手机号已和其他商户绑定，请重新输入");
				break;
			case 117:
                ToastUtils.showToast(context, "验证码错误");
				break;
			case 115:
                ToastUtils.showToast(context, "新手机号不能和已绑定的手机号相同");
				break;
			case 116:
                ToastUtils.showToast(context, "原密码验证错误");
				break;
			// The 200s report account states: deregistered, locked or merchant closed.
			case 211:
                ToastUtils.showToast(context, "用户已注销");
				break;
			case 212:
                ToastUtils.showToast(context, "用户已被锁定，请联系示例公司！");
				break;
			case 214:
                ToastUtils.showToast(context, "商户已关闭");
				break;
			// The 2000s come from the payment layer and cover missing methods, signature checks,
			// orders and refunds.
			case 2001:
                ToastUtils.showToast(context, "无此支付方式");
				break;
			case 2002:
                ToastUtils.showToast(context, "无此接口");
				break;
			case 2003:
                ToastUtils.showToast(context, "参数不全");
				break;
			case 2004:
                ToastUtils.showToast(context, "请扫描支付宝被扫条码/二维码");
				break;
			case 2005:
                ToastUtils.showToast(context, "请扫描微信支付被扫条码/二维码");
				break;
			case 2006:
                ToastUtils.showToast(context, "初始化支付参数失败");
				break;
			case 2007:
                ToastUtils.showToast(context, "验签错误");
				break;
			case 2008:
                ToastUtils.showToast(context, "请求支付宝服务器失败");
				break;
			case 2009:
                ToastUtils.showToast(context, "不存在该订单");
				break;
			case 2010:
                ToastUtils.showToast(context, "关闭（撤销）订单失败");
				break;
			case 2011:
                ToastUtils.showToast(context, "该订单流水号已经被使用");
				break;
			case 2012:
                ToastUtils.showToast(context, "发起请求时参数列表为空");
				break;
			case 2013:
                ToastUtils.showToast(context, "订单交易状态错误");
				break;
			case 2014:
                ToastUtils.showToast(context, "退款失败");
				break;
			case 2015:
                ToastUtils.showToast(context, "订单可退金额为0");
				break;
			case 2016:
                ToastUtils.showToast(context, "订单的可退金额小于退款金额");
				break;
			case 2017:
                ToastUtils.showToast(context, "退款查询失败");
                break;
		}
    }


    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns this so a code can be set in the same expression that creates or throws the
     * exception.
     */
    public ApiException setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }


}
