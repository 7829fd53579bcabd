/*
 * Hosts two fragments in one container, LookExerciseFragment and DoExerciseFragment, and gives
 * both the same "subject" argument. A radio group switches between them. The first fragment is
 * added at start. switchToFragment then hides the current one and adds or shows the chosen one,
 * while currentIndex tracks which is visible. A button's child index is used as the fragment
 * index, so radio button order must match the order of the fragments list.
 */
package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.DoExerciseFragment;
import com.valrira.mchelp.fragment.LookExerciseFragment;
import com.valrira.mchelp.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankSActivity extends BaseActivity {
    @BindView(R.id.textView_questionbank_backIcon)
    IconTextView textViewQuestionbankBackIcon;
    @BindView(R.id.radioButton_questionbank_lookQuestion)
    RadioButton radioButtonQuestionbankLookQuestion;
    @BindView(R.id.radioButton_questionbank_doQuestion)
    RadioButton radioButtonQuestionbankDoQuestion;
    @BindView(R.id.radioGroup_questionbank_choose)
    RadioGroup radioGroupQuestionbankChoose;
    @BindView(R.id.relativeLayout_questionbank_back)
    RelativeLayout relativeLayoutQuestionbankBack;
    @BindView(R.id.relativelayout_questionbank_top_bar)
    RelativeLayout relativelayoutQuestionbankTopBar;
    @BindView(R.id.frameLayout_questionbank_container)
    FrameLayout frameLayoutQuestionbankContainer;
    private RadioButton[] radioButtons;
    /**
     * Starts at 0 to match the fragment added in initListener; every switch hides
     * fragments.get(currentIndex).
     */
    private int currentIndex = 0;//当前选中的tab标号

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays 0 when the activity has no extras, and getInt also yields 0 when the key is missing.
     */
    private int subject;


    @Override
    public int getLayoutId() {
        return R.layout.activity_questionbanks;
    }

    @Override
    public void initView() {
        //初始化文字
        String[] arrTitles = getResources().getStringArray(R.array.arrTikuTitles);
        // The array is sized by the titles but filled by the group's children, so the title array
        // needs at least as many entries as the group has children.
        radioButtons = new RadioButton[arrTitles.length];
        for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
            radioButtons[i] = (RadioButton) radioGroupQuestionbankChoose.getChildAt(i);
            radioButtons[i].setText(arrTitles[i]);
        }
    }

    @Override
    public void initListener() {
        Bundle getBundles = getIntent().getExtras();
        if (getBundles != null) {
            subject = getBundles.getInt("subject");
        }
        //添加查询页面
        LookExerciseFragment lookExerciseFragment = new LookExerciseFragment();
        //传递数据
        Bundle bundles = new Bundle();
        bundles.putInt("subject", subject);
        lookExerciseFragment.setArguments(bundles);

        fragments.add(lookExerciseFragment);
        //添加来做题页面
        DoExerciseFragment doExerciseFragment = new DoExerciseFragment();
        // Both fragments share one Bundle, so they receive the same subject.
        doExerciseFragment.setArguments(bundles);
        fragments.add(doExerciseFragment);

        //默认展示查看的页面
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_questionbank_container, fragments.get(0)).commit();

    }

    @Override
    public void initData() {

        relativeLayoutQuestionbankBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        radioGroupQuestionbankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
                    // Matches the checked id to a child index: index 0 opens the look page and
                    // index 1 the do page.
                    if (radioButtons[i].getId() == checkedId) {//获取当前选择的对应编号
                        //根据编号切换不同的页面
                        switchToFragment(i);
                    }
                }

            }
        });
    }

    //切换Fragment
    protected void switchToFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment from = fragments.get(currentIndex);//之前显示的
        Fragment to = fragments.get(position);//想显示的
        // A fragment is added the first time it is shown and only hidden or shown afterwards, so
        // switching back does not create it again.
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.frameLayout_questionbank_container, to);
        } else {
            transaction.hide(from).show(to);
        }
        transaction.commit();
        // Updated after commit so the next switch hides the fragment just shown.
        currentIndex = position;
    }


    /**
     * 展示该页面时调用
     */
    @Override
    public void onResume() {
        // Page start and page end use the same name so the analytics calls pair up.
        MobclickAgent.onPageStart("题库页面（题目展示）");
        super.onResume();
    }

    /**
     * 跳转出该页面是调用
     */
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("题库页面（题目展示）");
        super.onPause();
    }

}
