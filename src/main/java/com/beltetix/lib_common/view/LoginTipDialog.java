/*
 * A consent dialog showing a fixed sentence in which two bracketed agreement titles are tappable
 * and colored; tapping one opens a web page through JumpHelper. onCreate builds the styled text in
 * initContent before initView binds the views, since initData puts that text into the content
 * view. Button taps report to an OnButtonClickListener, with true for confirm and false for
 * cancel.
 */
package com.beltetix.lib_common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltetix.lib_common.R;
import com.beltetix.lib_common.arouter.JumpHelper;
import com.beltetix.lib_common.utils.LinkMovementClickMethod;

public class LoginTipDialog extends Dialog implements View.OnClickListener {

    private TextView mTvDialogContent;
    private TextView mBtnDialogCancel;
    private TextView mBtnDialogConfirm;
    private Context mContext;
    private OnButtonClickListener onButtonClickListener;
    private String mConfirmText;
    private SpannableStringBuilder spannableStringBuilder;

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public LoginTipDialog(Context context, OnButtonClickListener onButtonClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_login_tip);
        // Outside taps do not close the dialog; the back key is not disabled here.
        setCanceledOnTouchOutside(false);
        initContent();
        initView();
    }

    private void initContent(){
        //准备好要显示的字条
        spannableStringBuilder = new SpannableStringBuilder("为了更好的保障您的合法权益，请你阅读并同意以下协议《用户协议》《隐私政策》");

        String[] subStrs = new String[]{"《用户协议》","《隐私政策》"};
        // Each title is found at its first occurrence, so a 6-character title at index start
        // covers start to start + 6. An empty or missing title returns from the whole method,
        // which leaves the later titles plain.
        for (String str:subStrs){
            if (TextUtils.isEmpty(str)){
                return;
            }
            final  String finalStr = str;
            int start = spannableStringBuilder.toString().indexOf(str);
            int end = start+str.length();
            if (start==-1||end==-1){
                return;
            }
            // The span picks its page by comparing the captured title, then opens a web view with
            // a display title and address.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if ("《用户协议》".equals(finalStr)){
                        JumpHelper.startWebViewActivity("用户协议","http://www.app.example/user.html");
                    }else if ("《隐私政策》".equals(finalStr)){
                        JumpHelper.startWebViewActivity("隐私协议","http://www.app.example/privary.html");
                    }
                }
            };

            //设置字体点击事件
            spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置字体颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2E9C8F"));
            spannableStringBuilder.setSpan(foregroundColorSpan,start,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);



        }
    }

    private void initView() {
        mTvDialogContent = findViewById(R.id.tv_dialog_content);
        mBtnDialogCancel = findViewById(R.id.tv_dialog_cancel);
        mBtnDialogConfirm = findViewById(R.id.tv_dialog_confirm);
        initData();
    }

    private void initData() {
        // A label from setSureText is used only if it was set before the dialog's first onCreate;
        // later calls do not change the button.
        if (!TextUtils.isEmpty(mConfirmText)) {
            mBtnDialogConfirm.setText(mConfirmText);
        }
        // A movement method is needed for the ClickableSpans to receive taps on the text.
        mTvDialogContent.setMovementMethod(LinkMovementClickMethod.getInstance());
        mTvDialogContent.setText(spannableStringBuilder);
        mBtnDialogCancel.setOnClickListener(this);
        mBtnDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Cancel notifies the listener and then dismisses; confirm only notifies, leaving
        // dismissal to the listener, which receives the dialog.
        if (v.getId() == R.id.tv_dialog_cancel) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(this, false);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_dialog_confirm) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(this, true);
            }

        }

    }

    public void setSureText(String text){
        mConfirmText = text;
    }
}
