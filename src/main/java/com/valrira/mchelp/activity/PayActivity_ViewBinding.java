/*
 * Binds the pay screen's views onto a PayActivity. The constructor looks up each view by resource
 * id inside the source view and stores it in the matching activity field. unbind later nulls those
 * same fields. Construction must come after the layout exists, and unbind may run only once.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import binding.ViewFinder;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each lookup passes the resource id, a label naming the target field, and the class the view is
   * expected to have.
   */
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.tvPaymoney = ViewFinder.find(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.iconAlipay = ViewFinder.find(source, R.id.icon_alipay, "field 'iconAlipay'", IconTextView.class);
    target.iconAlipayCheck = ViewFinder.find(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'", IconTextView.class);
    target.layoutAlipay = ViewFinder.find(source, R.id.layout_alipay, "field 'layoutAlipay'", RelativeLayout.class);
    target.iconWechatpay = ViewFinder.find(source, R.id.icon_wechatpay, "field 'iconWechatpay'", IconTextView.class);
    target.iconWechatpayCheck = ViewFinder.find(source, R.id.icon_wechatpay_check, "field 'iconWechatpayCheck'", IconTextView.class);
    target.layoutWechatpay = ViewFinder.find(source, R.id.layout_wechatpay, "field 'layoutWechatpay'", RelativeLayout.class);
    target.tvSurepay = ViewFinder.find(source, R.id.tv_surepay, "field 'tvSurepay'", TextView.class);
    target.activityPay = ViewFinder.find(source, R.id.activity_pay, "field 'activityPay'", FrameLayout.class);
    // line is fetched with findView and no class argument, so it is kept as a plain View.
    target.line = ViewFinder.findView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // The first call clears the target reference, so a second call finds null here and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymoney = null;
    target.iconAlipay = null;
    target.iconAlipayCheck = null;
    target.layoutAlipay = null;
    target.iconWechatpay = null;
    target.iconWechatpayCheck = null;
    target.layoutWechatpay = null;
    target.tvSurepay = null;
    target.activityPay = null;
    target.line = null;
  }
}
