/*
 * Cash payment screen. The amount is set through setMoney and shown formatted, and the pay button
 * validates it and runs PaymentTask on the main pool. The task stores the server reply in
 * payResult and posts MSG_SEND_PAY_REQUEST. handleMessage then turns the reply flag into a toast
 * and, on "00", hands a PaySuccessFragment carrying the same amount to the host.
 */
package com.gardetra.auscashier.fragment;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;

public class PaymentFragment extends BaseFragment {

    static final int MSG_SEND_PAY_REQUEST = 1;
    private TextView amountText;
    private Button payButton;
    String money;
    XmlResult payResult;
    
    private void bindButton() {
        payButton.setOnClickListener(new PayButtonListener(this));
    }
    
    /**
     * Empty and non-amount strings are rejected first. Zero is then caught only as "0." or as a
     * plain number that parses to 0 or less, such as "0" or "000".
     */
    final void submitPayment() {
        if(!StringUtils.isEmpty(money)) {
            if(StringUtils.isAmount(money)){
                if(money.equals("0.") || (StringUtils.isNumeric(money) && Integer.parseInt(money)<=0)){
                    ToastUtils.showToast(activity, "金额必须大于0元");
                } else {
                    LoadingDialog.show(activity);
                    PaymentTask task = new PaymentTask(this);
                    ThreadPools.getMainPool().execute(task);
                }
            } else {
                ToastUtils.showToast(activity, "请输入正确的金额");
            }
        } else {
            ToastUtils.showToast(activity, "请输入正确的金额");
        }
    }
    
    
    @Override
    protected View createView() {
        View view = activity.inflateView(R.layout.fragment_cashpay);
        amountText = (TextView) view.findViewById(R.id.tv_cashmoney);
        payButton = (Button) view.findViewById(R.id.btn_cashpay);
        // setMoney must run before the view is built for the amount to show; otherwise the label
        // reads 0.00.
        if (money == null){
            amountText.setText("0.00元");
        }else{
            amountText.setText(StringUtils.formatMoney(money) + "元");
            
        }
        
        bindButton();
        return view;
    }
    
    @Override
    protected void handleMessage(Message msg) {
        if (msg.what == MSG_SEND_PAY_REQUEST) {
            // payResult is non-null here because PaymentTask posts this message only after a
            // non-null reply.
            String flag = payResult.getFlag();
            if("00".equals(flag)){
                ToastUtils.showToast(activity, "支付成功");
                final PaySuccessFragment paySuccess = new PaySuccessFragment();
                paySuccess.setPayAmount(money);
                paySuccess.setCashPay(true);
                activity.sendMessage(R.id.cashpayfragment, paySuccess);
            } else if("221".equals(flag)) {
                ToastUtils.showToast(activity, "该收银员已绑定其他设备，请到店长端重置该收银员绑定状态");
            } else if ("222".equals(flag)) {
                ToastUtils.showToast(activity, "收银员已过期");
            } else {
                ToastUtils.showToast(activity, "下单失败");
            }
        }
    }
    
    public void setMoney(String money) {
        this.money = money;
    }

}
