/*
 * Lets the user search enterprises and pick one, then posts the chosen id on the EventBus and
 * closes. loadData runs the query in mSearch; pressing the keyboard's search action stores new
 * text there and asks the presenter again. Results come back in getBusinessSuccess. It refills
 * infoList, the list the adapter was built on, then shows it or an empty view whose tap retries
 * the same query. The adapter is also given mSearch, the query that produced the current results.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.lib_common.view.LineItemDecoration
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.ChooseBusinessAdapter
import com.beltetix.modulelifepay.contract.ChooseBusinessContract
import com.beltetix.modulelifepay.presenter.ChooseBusinessPresenter
import kotlinx.android.synthetic.main.activity_choose_student.*

import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.ChooseBusinessActivity)
class ChooseBusinessActivity : BaseMvpActivity<ChooseBusinessPresenter>(), ChooseBusinessContract.View{

    private var mAdapter : ChooseBusinessAdapter? = null
    /**
     * The adapter is built on this list in init; getBusinessSuccess clears and refills it in place
     * instead of replacing it.
     */
    private val infoList = mutableListOf<EnterpriseInfoBean.IdName>()

    /**
     * The last query submitted from the keyboard; loadData and the empty-view retry both reuse it.
     */
    private var mSearch : String = ""

    override fun getPresenter(): ChooseBusinessPresenter {
        return ChooseBusinessPresenter.create()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_student
    }

    override fun init() {
        rv_student.layoutManager = LinearLayoutManager(context)
        rv_student.addItemDecoration(LineItemDecoration(context))
        mAdapter = ChooseBusinessAdapter(R.layout.recycle_item_text, infoList)
        rv_student.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.onGetBusinessInfo(mSearch)
    }

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }

        // Only IME_ACTION_SEARCH is consumed by returning true, after the query is sent and the
        // keyboard is hidden. Other actions return false so the editor's default handling runs.
        et_search.setOnEditorActionListener { v, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    mSearch = v.text.toString()
                    mPresenter.onGetBusinessInfo(mSearch)

                    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(et_search.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    true
                }
                else -> false
            }
        }
        // The item's id is posted with CHOOSE_BUSINESS before finish, so a subscriber on an
        // earlier screen receives the choice.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val idName = adapter.data[position] as EnterpriseInfoBean.IdName
            EventBus.getDefault().post(EventMessage(EventCode.CHOOSE_BUSINESS, idName.id))
            finish()
        }
    }

    override fun getBusinessSuccess(bean: EnterpriseInfoBean) {
        infoList.clear()
        // A null enterpriseList leaves the list empty, which leads to the empty view below.
        bean.enterpriseList?.let { infoList.addAll(it) }
        // Set before the data is shown, so the adapter holds the query that matches these results.
        mAdapter?.setSearchStr(mSearch)
        setEmptyView(infoList)
    }

    private fun setEmptyView(list: List<EnterpriseInfoBean.IdName>){
        // An empty result gets an empty view whose click calls loadData, rerunning the current
        // mSearch.
        if (list.isEmpty()){
            val emptyViewAdapter = AdapterView.setAdapterView(context, 0)
            emptyViewAdapter.findViewById<View>(R.id.ll_view)
            emptyViewAdapter.setBackgroundColor(ContextCompat.getColor(emptyViewAdapter.context, R.color.c_F5F5F5))
            AdapterView.setAdapterData(emptyViewAdapter, mAdapter, object : AdapterView.OnEmptyViewClick{
                override fun onClick() {
                    loadData()
                }
            })
        }else{
            mAdapter?.setNewData(list)
        }
    }

}
