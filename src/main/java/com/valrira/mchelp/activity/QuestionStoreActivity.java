/*
 * Lists question subjects in a grid and opens QuestionBankSActivity for the one the user picks.
 * initView attaches an adapter built over the subjects list. initListener shows a loading dialog
 * and fetches the subjects, and the success callback appends them to that list and notifies the
 * adapter. Tapping a cell sends that subject's id as the "subject" extra; the top bar's right
 * button sends -1 instead.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.GridViewQuesNumAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyQuestionSubjectData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class QuestionStoreActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    /**
     * Starts empty and is filled in place by the fetch callback; grid positions index into it.
     */
    List<MyQuestionSubjectData> subjects = new ArrayList<>();
    @BindView(R.id.gv_course_type)
    GridView gvCourseType;
    GridViewQuesNumAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question_store;
    }

    @Override
    public void initView() {
        adapter = new GridViewQuesNumAdapter(context, subjects);
        gvCourseType.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        showMessageDialog("正在加载中...");
        // The request is asynchronous, so the grid stays empty until onSuccess runs; both outcomes
        // dismiss the dialog shown just above.
        apiService.getQuestionSubejects().enqueue(new HttpCallback<BaseResponse<List<MyQuestionSubjectData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<MyQuestionSubjectData>>> call, BaseResponse<List<MyQuestionSubjectData>> response) {
                QuestionStoreActivity.this.subjects.addAll(response.getData());
                QuestionStoreActivity.this.adapter.notifyDataSetChanged();
                QuestionStoreActivity.this.hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                QuestionStoreActivity.this.hideMessageDialog();
                // On failure subjects is left unchanged and only errorMsg is shown to the user.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(QuestionStoreActivity.this.context, QuestionBankSActivity.class);
                // The right button sends the fixed value -1 where a cell tap would send a subject
                // id.
                intent.putExtra("subject",-1);
                startActivity(intent);
            }
        });
        gvCourseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into subjects, so grid order must match
                // list order; with subjects [id 7, id 9], tapping the second cell sends 9.
                int id2=QuestionStoreActivity.this.subjects.get(position).getId();
                Intent intent=new Intent(QuestionStoreActivity.this.context, QuestionBankSActivity.class);
                intent.putExtra("subject",id2);
                startActivity(intent);
            }
        });
    }
}
