package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class QuestionBankSActivity_ViewBinding implements Unbinder {
    private QuestionBankSActivity target;

    public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target, View source) {
        this.target = target;

        target.textViewQuestionbankBackIcon = r.b_2.a(source, R.id.textView_questionbank_backIcon, "field 'textViewQuestionbankBackIcon'", IconTextView.class);
        target.relativeLayoutQuestionbankBack = r.b_2.a(source, R.id.relativeLayout_questionbank_back, "field 'relativeLayoutQuestionbankBack'", RelativeLayout.class);
        target.radioButtonQuestionbankLookQuestion = r.b_2.a(source, R.id.radioButton_questionbank_lookQuestion, "field 'radioButtonQuestionbankLookQuestion'", RadioButton.class);
        target.radioButtonQuestionbankDoQuestion = r.b_2.a(source, R.id.radioButton_questionbank_DoQuestion, "field 'radioButtonQuestionbankDoQuestion'", RadioButton.class);
        target.radioGroupQuestionbankChoose = r.b_2.a(source, R.id.radioGroup_questionbank_choose, "field 'radioGroupQuestionbankChoose'", RadioGroup.class);
        target.relativelayoutQuestionbankTopBar = r.b_2.a(source, R.id.relativelayout_questionbank_topBar, "field 'relativelayoutQuestionbankTopBar'", RelativeLayout.class);
        target.frameLayoutQuestionbankContainer = r.b_2.a(source, R.id.frameLayout_questionbank_container, "field 'frameLayoutQuestionbankContainer'", FrameLayout.class);
    }
}
