/*
 * Lets the user pick a grade and then a class in one list, saving each choice to the profile on
 * the server. The list starts on the grade adapter. A grade tap posts a grade code; only when that
 * succeeds does the list switch to the class adapter, the title change, and the click listener get
 * replaced. The next tap then saves a class and closes the screen. Both adapters preselect
 * positions taken from intent extras.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.SingleTitleAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class GradeSettingActivity extends BaseActivity {

    private SingleTitleAdapter gradeAdapter;
    private SingleTitleAdapter classAdapter;
    /**
     * Default grade labels. A "gradeArray" extra replaces them, but the codes sent still come from
     * the tapped position alone.
     */
    private String[] gradeNames = {
            "小一", "小二", "小三", "小四", "小五", "小六",
            "初一", "初二", "初三",
            "高一", "高二", "高三",
            "大一"};
    private String[] classNames = {
            "1班", "2班", "3班", "4班", "5班", "6班",
            "7班", "8班", "9班", "10班", "11班", "12班",
            "13班", "14班", "15班", "16班", "17班", "18班",
            "19班", "20班", "21班", "22班", "23班", "24班",
            "25班", "26班", "27班", "28班", "29班", "30班",
    };
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gradesetting;
    }

    @Override
    public void initView() {
        // Requires the intent to carry extras. A missing "classid" or "gradeid" makes getInt
        // return 0, which preselects the first row.
        String[] gradeBack = getIntent().getExtras().getStringArray("gradeArray");
        int classPosition = getIntent().getExtras().getInt("classid");
        int gradePosition = getIntent().getExtras().getInt("gradeid");
        if (gradeBack != null) {
            gradeNames = gradeBack;
        }
        gradeAdapter = new SingleTitleAdapter(this, gradeNames, gradePosition);
        classAdapter = new SingleTitleAdapter(this, classNames, classPosition);
        listview.setAdapter(gradeAdapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                gradeAdapter.setSelectedPosition(position);
                String grade = "";
                // Builds a four-digit grade code from the position: 0 gives "1001", 8 gives
                // "1009", 9 gives "1010", and 12 gives "1013".
                if (position < 9) {
                    grade = "100" + (position + 1);
                } else {
                    grade = "10" + (position + 1);
                }
                updateGrade(grade);
            }
        });
    }

    private void updateGrade(String grade) {
        apiService.postUpdateProfile(grade, "grade").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The class list and its listener are installed only after the grade is saved. If
                // the grade save fails, the list stays on grades so the user can tap again.
                listview.setAdapter(classAdapter);
                topBar.setTitle("选择班级");
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        classAdapter.setSelectedPosition(position);
                        // The class code is the position plus one, so "1班" at position 0 sends
                        // "1".
                        updateClass((position + 1) + "");
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GradeSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateClass(String className) {
        apiService.postUpdateProfile(className, "classes").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(GradeSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GradeSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GradeSettingScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GradeSettingScreen");
        super.onPause();
    }
}
