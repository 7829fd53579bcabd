/*
 * Lets the user pick the subjects they follow and saves that choice. initView preselects each
 * subject view whose label text appears in the space-separated "subject" extra. onClick toggles a
 * view's selected state. The complete button turns the selected views into a comma-separated list
 * of numeric ids, stored in subjectIds. initNetworkListener then posts that list and either closes
 * the screen or shows the error. The views' selected flags are the only record of the choice
 * between these steps.
 */
package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class SubjectSettingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.tv_math)
    TextView tvMath;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.linearlayout_chose1)
    LinearLayout linearlayoutChose1;
    @BindView(R.id.tv_physics)
    TextView tvPhysics;
    @BindView(R.id.tv_chemistry)
    TextView tvChemistry;
    @BindView(R.id.tv_high_math)
    TextView tvHighMath;
    @BindView(R.id.linearlayout_chose2)
    LinearLayout linearlayoutChose2;
    @BindView(R.id.tv_primary_math_olympiad)
    TextView tvPrimaryMathOlympiad;
    @BindView(R.id.linearlayout_chose3)
    LinearLayout linearlayoutChose3;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Comma-separated subject ids, built by the complete button's handler and read by
     * initNetworkListener. It must be assigned before that call, because the request reads it from
     * this field rather than taking it as an argument.
     */
    protected String subjectIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subjectsetting;
    }

    @Override
    public void initView() {
        // Matching uses the views' displayed text, not numeric ids, so a token selects a view only
        // if it equals that view's label exactly. For an extra of "X Y", the views labelled X and
        // Y become selected.
        Bundle bundle = SubjectSettingActivity.this.getIntent().getExtras();
        String subject = bundle.getString("subject");
        String[] subjectTemp = subject.split(" ");
        // The else-if chain lets each token select at most one view, and tokens that match no
        // label are ignored.
        for (String subjectId : subjectTemp) {
            if (subjectId.equals(tvChinese.getText().toString())) {
                tvChinese.setSelected(true);
            }else if (subjectId.equals(tvMath.getText().toString())) {
                tvMath.setSelected(true);
            }else if (subjectId.equals(tvEnglish.getText().toString())) {
                tvEnglish.setSelected(true);
            }else if (subjectId.equals(tvPhysics.getText().toString())) {
                tvPhysics.setSelected(true);
            }else if (subjectId.equals(tvChemistry.getText().toString())) {
                tvChemistry.setSelected(true);
            }else if (subjectId.equals(tvHighMath.getText().toString())) {
                tvHighMath.setSelected(true);
            }else if (subjectId.equals(tvPrimaryMathOlympiad.getText().toString())) {
                tvPrimaryMathOlympiad.setSelected(true);
            }
        }
    }

    @Override
    public void initListener() {
        // Only the seven subject views get this activity as their listener. The three layouts are
        // not registered, and the complete button gets its own listener in initData.
        for (View subject : new View[]{tvChinese, tvMath, tvEnglish, tvPhysics, tvChemistry, tvHighMath, tvPrimaryMathOlympiad}) {
            subject.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every press so that a second submit does not append to the previous
                // list.
                subjectIds="";
                // Each selected view adds its id (1, 2, 3, 4, 5, 7 or 9) in this fixed order, so
                // the list is always ascending. Selecting the first and fourth views gives "1,4,",
                // which the trim below turns into "1,4".
                if (tvChinese.isSelected())
                    subjectIds+="1,";
                if (tvMath.isSelected())
                    subjectIds+="2,";
                if (tvEnglish.isSelected())
                    subjectIds+="3,";
                if (tvPhysics.isSelected())
                    subjectIds+="4,";
                if (tvChemistry.isSelected())
                    subjectIds+="5,";
                if (tvHighMath.isSelected())
                    subjectIds+="7,";
                if (tvPrimaryMathOlympiad.isSelected())
                    subjectIds+="9,";
                // With nothing selected the string stays empty, no comma is found, and an empty
                // list is sent.
                if (subjectIds.endsWith(",")) {
                    subjectIds = subjectIds.substring(0, subjectIds.length() - 1);
                }
                // Disabling the button before the request blocks a second submit while this one is
                // pending; both callbacks re-enable it and restore its label.
                btnComplete.setText("提交中…");
                btnComplete.setClickable(false);
                initNetworkListener();
            }
        });
    }

    /**
     * Posts subjectIds under the field name "subjects" through the inherited apiService. enqueue
     * runs the call asynchronously, and one of the two callbacks below handles the outcome.
     */
    private void initNetworkListener() {
        //网络请求
        Call<BaseResponse> call = apiService.postUpdateProfile(subjectIds,"subjects");
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                // Only success closes the screen. On error the activity stays open with the user's
                // selection intact, so the button can be pressed again to retry.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onResume() {
        // The page name here must match the one passed to onPageEnd, so the analytics library
        // pairs the start and end of this page visit.
        MobclickAgent.onPageStart("关注学科设置页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("关注学科设置页面");
        super.onPause();
    }

    @Override
    public void onClick(View v) {

        // Each case flips the tapped view's selected flag, the same as setSelected(!isSelected()).
        // Any other id matches no case and has no effect.
        switch (v.getId()) {
            case R.id.tv_chinese:
                if (tvChinese.isSelected()){
                    tvChinese.setSelected(false);
                }else {
                    tvChinese.setSelected(true);
                }
                break;

            case R.id.tv_math:
                if (tvMath.isSelected()){
                    tvMath.setSelected(false);
                }else {
                    tvMath.setSelected(true);
                }
                break;
            case R.id.tv_english:
                if (tvEnglish.isSelected()){
                    tvEnglish.setSelected(false);
                }else {
                    tvEnglish.setSelected(true);
                }
                break;
            case R.id.tv_physics:
                if (tvPhysics.isSelected()){
                    tvPhysics.setSelected(false);
                }else {
                    tvPhysics.setSelected(true);
                }
                break;
            case R.id.tv_chemistry:
                if (tvChemistry.isSelected()){
                    tvChemistry.setSelected(false);
                }else {
                    tvChemistry.setSelected(true);
                }
                break;
            case R.id.tv_high_math:
                if (tvHighMath.isSelected()){
                    tvHighMath.setSelected(false);
                }else {
                    tvHighMath.setSelected(true);
                }
                break;
            case R.id.tv_primary_math_olympiad:
                if (tvPrimaryMathOlympiad.isSelected()){
                    tvPrimaryMathOlympiad.setSelected(false);
                }else {
                    tvPrimaryMathOlympiad.setSelected(true);
                }
                break;
        }
    }
}
