/*
 * Shows an unlock dialog with the advertisement stored for AdvHelper.UPLOCK_ADV_POSITION, or a
 * default layout with a logo when there is none. onCreate inflates the layout, then initAdvInfo
 * loads the image and sets adverBean, adverStartTime and mShowStatus. The image click and onStop
 * read those fields later. Tapping the image saves a click record to ObjectBox and reports true.
 * Closing reports false and dismisses. onStop adds a display interval to the show record for the
 * ad's plan and then posts UP_SHOW_CLICK_INFO on EventBus, whether or not an ad was shown.
 */
package com.beltetix.lib_common.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.beltetix.lib_common.R
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.AdvDownLoadEntity
import com.beltetix.lib_common.entity.AdvInfoClickEntity
import com.beltetix.lib_common.entity.AdvInfoShowEntity
import com.beltetix.lib_common.entity.AdvInfoShowEntity_
import com.beltetix.lib_common.entity.MaterialInfoEntity
import com.beltetix.lib_common.entity.ShowTimeEntity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.AdvHelper
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.glide.GlideEngine
import org.greenrobot.eventbus.EventBus

class UnlockDialog : Dialog {
    private var mContext: Activity
    private var onButtonClickListener: OnButtonClickListener? = null
    /**
     * The ad found in initAdvInfo, or null when none is stored for this position.
     */
    private var adverBean: AdvDownLoadEntity? = null
    private var showTime: String? = null  //展示时间
    /**
     * The time the ad was shown, in milliseconds, as a string. It stays null when appPlanId is 0
     * or there is no ad.
     */
    private var adverStartTime: String? = null
    /**
     * Set to 0 when a planned ad is shown and to 2 after the image is tapped; click and show
     * records store it, and it stays null in the other cases.
     */
    private var mShowStatus: Short? = null
    private var validTime = false


    constructor(context: Activity) : super(context, R.style.CustomDialog) {
        mContext = context
    }

    constructor(context: Activity, onButtonClickListener: OnButtonClickListener?) : super(
        context,
        R.style.CustomDialog
    ) {
        mContext = context
        this.onButtonClickListener = onButtonClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unlock)
        // Only the close icon or the listener can end the dialog; touching outside does nothing.
        setCanceledOnTouchOutside(false)
        initAdvInfo()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            if (null != onButtonClickListener) {
                onButtonClickListener!!.onClick(this@UnlockDialog, false)
            }
            dismiss()
        }
        // A tap records the click and calls the listener but does not dismiss the dialog.
        findViewById<View>(R.id.iv_image).setOnClickListener {
            mShowStatus = 2.toShort()
            if (null != adverBean) {
                val materialInfoEntity: MaterialInfoEntity? =
                    ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(adverBean!!.id)
                val entity: AdvInfoClickEntity? =
                    AdvInfoClickEntity().apply {
                        appPositionId = AdvHelper.UPLOCK_ADV_POSITION
                        buildingId = UserInfoCons.instance().getSP_defaultBuildingId()
                        appPlanId = adverBean!!.appPlanId
                        matId = materialInfoEntity?.matId
                        phone = UserInfoCons.instance().getSP_mobile()
                        startTime = adverStartTime
                        // The click's end time is the tap time in milliseconds, paired with the
                        // display start from initAdvInfo.
                        endTime = System.currentTimeMillis().toString()
                        openLinkStatus = 0
                    }
                entity?.let {
                    ObjectBox.get().boxFor(AdvInfoClickEntity::class.java).put(entity)
                }
            }
            onButtonClickListener?.onClick(this@UnlockDialog, true)
        }
    }

    private fun initAdvInfo() {
        // Must run after setContentView, because every findViewById here needs the inflated
        // layout.
        adverBean = AdvHelper.queryPositionAdv(AdvHelper.UPLOCK_ADV_POSITION)
        adverBean?.let {
            findViewById<View>(R.id.iv_image).visibility = View.VISIBLE
            findViewById<View>(R.id.layout_defult).visibility = View.GONE
            // A URL saved in shared preferences comes first; the matUrl of the material with the
            // same id as the ad is used only when that is empty.
            var mURLPath = SharedPreferenceUtils.getStringData("UNLOCK_ADV_URL");
            if (TextUtils.isEmpty(mURLPath)) {
                val materialInfoEntity: MaterialInfoEntity? =
                    ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(it.id)
                mURLPath = materialInfoEntity?.matUrl
            }
            // Ads with plan id 0 load as a background with no expiry check, and no start time or
            // show status is set.
            if (it.appPlanId == 0L) {
                GlideEngine.loadViewOpenLockBackground(
                    mContext,
                    mURLPath, findViewById<RadiuImageView>(R.id.iv_image)
                )
            } else {
                val endTime = it.endDate;
                // endDate is compared in seconds. Both the device clock and the stored server time
                // must be at or before it: with endDate 1000, current 900 and servertime 1100, the
                // ad counts as expired and the logo is shown.
                val currentTime = System.currentTimeMillis() / 1000;
                val serverTime = SharedPreferenceUtils.getLongData("servertime")
                if (endTime == null || endTime < currentTime || endTime < serverTime) {
                    GlideEngine.loadImageNoMemery(
                        mContext, R.mipmap.icon_about_logo,
                        findViewById<RadiuImageView>(R.id.iv_image), null
                    )
                    validTime = false
                } else {
                    validTime = true
                    GlideEngine.loadViewOpenLockImage(
                        mContext, mURLPath, findViewById<RadiuImageView>(R.id.iv_image)
                    )
                }
                // showTime is in seconds but adverStartTime is in milliseconds; records use
                // adverStartTime.
                showTime = currentTime.toString()

                adverStartTime = System.currentTimeMillis().toString()
                mShowStatus = 0.toShort()
            }

        } ?: run {
            // With no ad, the default layout is shown; the image view is hidden but still gets a
            // white background and the logo.
            findViewById<View>(R.id.iv_image).visibility = View.GONE
            findViewById<View>(R.id.layout_defult).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_image).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            GlideEngine.loadInsideImage(
                context,
                findViewById<RadiuImageView>(R.id.iv_image),
                R.mipmap.icon_about_logo
            )
        }
    }

    interface OnButtonClickListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }

    override fun onStop() {
        super.onStop()
        // Reuses the first show record with the same appPlanId, so repeated displays of one plan
        // add entries to a single record's times list; a new record is built only when none
        // exists.
        adverBean?.let {
            val materialInfoEntity: MaterialInfoEntity? =
                ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(it.id)
            val adverEndTime = "" + System.currentTimeMillis().toString()
            val showTimeEntity = ShowTimeEntity().apply {
                startTime = adverStartTime
                endTime = adverEndTime
                showStatus = mShowStatus
            }
            val entity = ObjectBox.get().boxFor(AdvInfoShowEntity::class.java).query()
                .equal(AdvInfoShowEntity_.appPlanId, it.appPlanId)
                .build()
                .findFirst() ?: AdvInfoShowEntity().apply {
                appPositionId = AdvHelper.UPLOCK_ADV_POSITION
                buildingId = UserInfoCons.instance().getSP_defaultBuildingId()
                appPlanId = it.appPlanId
                matId = materialInfoEntity?.matId
                phone = UserInfoCons.instance().getSP_mobile()
            }

            entity?.apply {
                times.add(showTimeEntity)
                ObjectBox.get().boxFor(AdvInfoShowEntity::class.java).put(this)
            }

        }
        // Posted on every stop, even when no ad was recorded.
        EventBus.getDefault().post(EventMessage<Int>(EventCode.UP_SHOW_CLICK_INFO))
    }
}
