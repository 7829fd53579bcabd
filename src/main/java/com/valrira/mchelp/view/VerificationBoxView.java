package com.valrira.mchelp.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 短信验证码输入框:输满位数时回调完成,不满时回调未完成
 */
public class VerificationBoxView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    private EditText editText;
    private InputEndListener inputEndListener;

    public VerificationBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        editText.setLetterSpacing(0.8f);
        editText.setSingleLine(true);
        editText.setHint("请输入" + CODE_LENGTH + "位验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputEndListener == null) {
                    return;
                }
                String code = s.toString();
                if (code.length() == CODE_LENGTH) {
                    inputEndListener.onInputComplete(code);
                } else {
                    inputEndListener.onInputIncomplete(code);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputEndListener(InputEndListener listener) {
        this.inputEndListener = listener;
    }

    public interface InputEndListener {
        /**
         * 验证码输满
         */
        void onInputComplete(String code);

        /**
         * 验证码未输满
         */
        void onInputIncomplete(String code);
    }
}
