/*
 * Shows a dialog asking the user to accept the user and privacy agreements, with the two agreement
 * titles in the body text coloured and tappable. onCreate inflates the layout, then initContent
 * builds the styled text into a shared SpannableStringBuilder, and initView binds the views and
 * hands that text to the content TextView. Tapping a title opens a web page through JumpHelper,
 * and the cancel and confirm buttons report false or true to an optional OnButtonClickListener.
 * Cancel also dismisses the dialog, while confirm leaves dismissal to the listener.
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

public class UserAgreementDialog extends Dialog implements View.OnClickListener {

    private TextView mBtnDialogCancel;
    private TextView mBtnDialogConfirm;
    private TextView mTvDialogTitle;
    private TextView mTvDialogContent;
    private SpannableStringBuilder spannableStringBuilder;
    private Context mContext;
    private OnButtonClickListener onButtonClickListener;

    /**
     * The listener may be null because it is only called after a null check, so with the
     * one-argument constructor the confirm button has no visible effect.
     */
    public UserAgreementDialog(Context context, OnButtonClickListener onButtonClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public UserAgreementDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_user_agreement);
        setCanceledOnTouchOutside(false);

        // initContent must run before initView, because initData passes the builder that
        // initContent fills to setText.
        initContent();
        initView();
    }

    private void initContent() {
        String content = "请你务必阅读，充分理解《用户协议》和《隐私协议》各条款。\n" +
                "如需了解我们收集信息的详情及用途，可以参考《隐私协议》中的“信息采集及用途”条款。\n" +
                "如需了解我们接入的第三方SDK服务商，可以参考《隐私协议》中的“第三方SDK说明”条款。\n" +
                "如果您是18周岁以下的未成年人，您需要和您的监护人一起仔细阅读《用户协议》和《隐私协议》各条款，并在征得监护人同意后，使用我们的产品和服务。\n" +
                "\n" +
                "您可在阅读《用户协议》和《隐私协议》后，决定是否同意使用本软件，如您同意，请点击“同意”开始使用我们的服务。";
        spannableStringBuilder = new SpannableStringBuilder(content);
        String[] spans = new String[]{"《用户协议》",
                "《隐私协议》"};
        // Only the first occurrence of each title gets spans: indexOf returns 11 for 《用户协议》, and
        // its length of 6 gives end 17, then 《隐私协议》 is found at 18 to 24. Later repeats of either
        // title stay plain, and a missing title makes the method return, leaving any remaining
        // titles unstyled.
        for (int i = 0; i < spans.length; i++) {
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
                    // TAG is captured per iteration, so each span's click compares its own title
                    // to pick the page.
                    if ("《用户协议》".equals(TAG)) {
                        JumpHelper.startWebViewActivity("用户协议", "http://www.app.example/user.html");
                    } else if ("《隐私协议》".equals(TAG)) {
                        JumpHelper.startWebViewActivity("隐私协议", "http://www.app.example/privary.html");
                    }
                }
            };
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
        // The movement method lets taps on the ClickableSpan ranges reach their onClick.
        mTvDialogContent.setMovementMethod(LinkMovementClickMethod.getInstance());
        mTvDialogContent.setText(spannableStringBuilder);
        mBtnDialogCancel.setOnClickListener(this);
        mBtnDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(UserAgreementDialog.this, false);
            }
            this.dismiss();
        } else if (v.getId() == R.id.tv_dialog_confirm) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(UserAgreementDialog.this, true);
            }
        }
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, boolean isConfirm);
    }
}
