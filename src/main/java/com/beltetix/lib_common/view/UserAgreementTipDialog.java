/*
 * Shows a short notice that the service cannot be used without consent, with the user and privacy
 * agreement titles in its text coloured and tappable. onCreate loads common_dialog_user_tip, and
 * initContent fills the shared SpannableStringBuilder with the clickable titles. initView then
 * binds the views before initData installs the text and the button handlers. Each button reports
 * its choice to the optional listener, and only cancel closes the dialog itself.
 */
package com.beltetix.lib_common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.beltetix.lib_common.R;
import com.beltetix.lib_common.arouter.JumpHelper;
import com.beltetix.lib_common.utils.LinkMovementClickMethod;

public class UserAgreementTipDialog extends Dialog implements View.OnClickListener {

    private TextView mBtnDialogCancel;
    private TextView mBtnDialogConfirm;
    private TextView mTvDialogTitle;
    private TextView mTvDialogContent;
    private SpannableStringBuilder spannableStringBuilder;
    private Context mContext;
    private OnButtonClickListener onButtonClickListener;

    /**
     * Without a listener, as with the one-argument constructor, cancel still dismisses the dialog
     * but confirm has no effect.
     */
    public UserAgreementTipDialog(Context context, OnButtonClickListener onButtonClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public UserAgreementTipDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_user_tip);
        // Outside taps do not close the dialog, so the user has to choose a button.
        setCanceledOnTouchOutside(false);

        initContent();
        initView();
    }

    private void initContent() {
        String content = "根据相关法规，您点击同意后即可继续使用本软件提供的服务。我们会严格保护您的信息安全；若您拒绝，将无法继续使用我们的服务。\n" +
                "您可以阅读《用户协议》和《隐私协议》了解详细信息。如您同意，请点击“同意”开始使用本软件提供的服务。";
        spannableStringBuilder = new SpannableStringBuilder(content);
        String[] spans = new String[]{"《用户协议》",
                "《隐私协议》"};
        // The loop bound is fixed at 2 to match the two titles in spans. indexOf marks only each
        // title's first appearance, here its single one in the second sentence, over six
        // characters each. A missing title ends the method early, leaving later titles unstyled.
        for (int i = 0; i < 2; i++) {
            final String TAG = spans[i];
            if (TextUtils.isEmpty(TAG)) return;
            int start = content.indexOf(TAG);
            int end = start + TAG.length();
            if (start == -1 || end == -1) {
                return;
            }
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    if ("《用户协议》".equals(TAG)) {
                        JumpHelper.startWebViewActivity("用户协议", "http://www.app.example/user.html");
                    } else if ("《隐私协议》".equals(TAG)) {
                        JumpHelper.startWebViewActivity("隐私协议", "http://www.app.example/privary.html");
                    }
                }
            };
            // The clickable and colour spans cover the same start to end range, so the tappable
            // area is exactly the highlighted text.
            spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置高亮
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2E9C8F"));
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    private void initView() {
        mTvDialogTitle = findViewById(R.id.tv_dialog_title);
        mTvDialogContent = findViewById(R.id.tv_dialog_content);
        mBtnDialogCancel = findViewById(R.id.tv_dialog_cancel);
        mBtnDialogConfirm = findViewById(R.id.tv_dialog_confirm);

        initData();
    }

    private void initData() {
        // Setting the movement method is what makes the ClickableSpan ranges respond to taps.
        mTvDialogContent.setMovementMethod(LinkMovementClickMethod.getInstance());
        mTvDialogContent.setText(spannableStringBuilder);
        mBtnDialogCancel.setOnClickListener(this);
        mBtnDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(UserAgreementTipDialog.this, false);
            }
            // Dismissal runs after the listener, so the listener still sees the open dialog.
            this.dismiss();
        } else if (v.getId() == R.id.tv_dialog_confirm) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(UserAgreementTipDialog.this, true);
            }
        }
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, boolean isConfirm);
    }
}
