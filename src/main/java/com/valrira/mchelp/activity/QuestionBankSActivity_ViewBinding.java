/*
 * Wires a QuestionBankSActivity's seven view fields to views found by id under a source view, and
 * clears those fields again when unbound. The constructor runs every lookup at once, so the
 * activity can use the fields only after construction and must not touch them after unbind. Each
 * binding object can be unbound once, and the held target reference records whether that has
 * happened.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class QuestionBankSActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a repeated call.
     */
    private QuestionBankSActivity target;

    public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType looks the id up under source and casts the view to the
        // given class; the quoted field name labels the error if the view is missing.
        target.textViewQuestionbankBackIcon = Utils.findRequiredViewAsType(source, R.id.textView_questionbank_backIcon, "field 'textViewQuestionbankBackIcon'", IconTextView.class);
        target.relativeLayoutQuestionbankBack = Utils.findRequiredViewAsType(source, R.id.relativeLayout_questionbank_back, "field 'relativeLayoutQuestionbankBack'", RelativeLayout.class);
        target.radioButtonQuestionbankLookQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_lookQuestion, "field 'radioButtonQuestionbankLookQuestion'", RadioButton.class);
        target.radioButtonQuestionbankDoQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_DoQuestion, "field 'radioButtonQuestionbankDoQuestion'", RadioButton.class);
        target.radioGroupQuestionbankChoose = Utils.findRequiredViewAsType(source, R.id.radioGroup_questionbank_choose, "field 'radioGroupQuestionbankChoose'", RadioGroup.class);
        target.relativelayoutQuestionbankTopBar = Utils.findRequiredViewAsType(source, R.id.relativelayout_questionbank_topBar, "field 'relativelayoutQuestionbankTopBar'", RelativeLayout.class);
        target.frameLayoutQuestionbankContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_questionbank_container, "field 'frameLayoutQuestionbankContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuestionBankSActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewQuestionbankBackIcon = null;
        target.relativeLayoutQuestionbankBack = null;
        target.radioButtonQuestionbankLookQuestion = null;
        target.radioButtonQuestionbankDoQuestion = null;
        target.radioGroupQuestionbankChoose = null;
        target.relativelayoutQuestionbankTopBar = null;
        target.frameLayoutQuestionbankContainer = null;
    }
}
