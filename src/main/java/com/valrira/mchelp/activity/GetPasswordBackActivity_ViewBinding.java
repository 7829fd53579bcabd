/*
 * Binds the five views of GetPasswordBackActivity from the inflated source into its fields and
 * clears them on unbind. The constructor looks up each view by id with a class check, so a layout
 * lacking one of these ids or holding the wrong view type fails at bind time. unbind nulls every
 * field and drops the target, and it may be called only once.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.VerificationBoxView;
import binding.ViewFinder;

public class GetPasswordBackActivity_ViewBinding implements Unbinder {
    private GetPasswordBackActivity target;

    public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target, View source) {
        this.target = target;

        target.itvBack = ViewFinder.findViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        target.tvPhoneNumber = ViewFinder.findViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.vbVerification = ViewFinder.findViewAsType(source, R.id.vb_verification, "field 'vbVerification'", VerificationBoxView.class);
        target.tvNextStep = ViewFinder.findViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        target.btnSendsms = ViewFinder.findViewAsType(source, R.id.btn_sendsms, "field 'btnSendsms'", TextView.class);
    }

    @Override
    public void unbind() {
        GetPasswordBackActivity target = this.target;
        // The target is nulled on the first call, so repeating unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itvBack = null;
        target.tvPhoneNumber = null;
        target.vbVerification = null;
        target.tvNextStep = null;
        target.btnSendsms = null;
    }
}
