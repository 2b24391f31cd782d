/*
 * Builds a fixed-height popup that lets the user pick a room by going down a tree of
 * BuildingStructure entries, with one TabLayout tab per level chosen so far. Tapping an entry that
 * has children replaces the shown list with those children and adds a new placeholder tab. Tapping
 * an entry without children reports the chosen path to the registered listener. roomName, mTab and
 * the tabs stay in step: a tap first cuts all three back to the selected tab. setBuildList must be
 * called after construction to fill the list, and the tab listener picks which list to show when
 * the user moves between tabs.
 */
package com.beltetix.lib_common.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.beltetix.lib_common.R
import com.beltetix.lib_common.adapter.PopupWindowRoomAdapter
import com.beltetix.lib_common.bean.BuildInfoBean.BuildingStructure
import com.beltetix.lib_common.utils.FilterUtils
import com.beltetix.lib_common.utils.ListStringUtils

/**
 * The whole view is built in init, so title is read once and changes to it later are not shown.
 */
class BuildingPoppupWindow(val context: Activity, val title: String) : PopupWindow() {

    private val buildList by lazy {
        mutableListOf<BuildingStructure>()
    }
    /**
     * The level being browsed: replaced by a tapped entry's children, and shown when tab 2 is
     * selected or when tab 1 finds no match.
     */
    private var sectionBeans = mutableListOf<BuildingStructure>()
    /**
     * The chosen path as id to name, in insertion order, so keys.last() is the deepest choice;
     * putting an id that is already present keeps its old position.
     */
    private var roomName = LinkedHashMap<Long, String>()
    /**
     * Set only by the tab listener; while it is 0, each item tap clears the path first.
     */
    private var tabPosition = 0
    private var mAdapter: PopupWindowRoomAdapter? = null
    private var mListener: OnPopupWindowClickListener? = null


    /**
     * Tab texts in the same count and order as the TabLayout, so the tabs can be rebuilt from this
     * list.
     */
    private val mTab by lazy {
        mutableListOf<String>()
    }

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_popup_repair_room, null)
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = FilterUtils.dip2px(context, 393f)
        contentView = view
        // A background drawable with no bitmap, so the popup is invisible behind its content;
        // PopupWindow needs a background for outside touches to dismiss it on older platform
        // versions.
        setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
        isFocusable = true
        isOutsideTouchable = true
        popupWindowView(view)
    }

    private fun popupWindowView(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
        val rvArea: RecyclerView = view.findViewById(R.id.rv_area)
        sectionBeans.clear()
        sectionBeans.addAll(buildList)
        mAdapter = PopupWindowRoomAdapter(R.layout.item_popup_reepair, buildList)
        rvArea.layoutManager = LinearLayoutManager(rvArea.context)
        rvArea.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (tabPosition == 0) roomName.clear()
            val beanBuild = adapter.data[position] as BuildingStructure
            beanBuild.isChoose = true
            val sectionBean = beanBuild.childList
            sectionBean?.let {
                sectionBeans.clear()
                sectionBeans.addAll(it)
            }
            val tab = tabLayout.selectedTabPosition
            // Keeps only the choices above the selected tab: with tab 1 selected and three stored
            // names, the last two are removed, leaving one.
            while (roomName.size > tab) roomName.remove(roomName.keys.last())
            if (tab < tabLayout.tabCount - 1) {
                // Removes every tab after the selected one, from last to first. With 3 tabs and
                // tab 0 selected, i runs 3 then 2, so indexes 2 and 1 go and mTab shrinks the same
                // way.
                for (i in tabLayout.tabCount downTo tab + 2) {
                    tabLayout.removeTabAt(i - 1)
                    mTab.removeAt(i - 1)
                }
            }
            // An entry with children becomes a finished tab, and a new placeholder tab is selected
            // for the next level.
            if (beanBuild.childList != null) {
                tabLayout.getTabAt(tabLayout.tabCount - 1)?.text = beanBuild.name
                tabLayout.addTab(tabLayout.newTab().setText("请选择"))
                tabLayout.getTabAt(tabLayout.tabCount - 1)?.select()
                roomName[beanBuild.id] = beanBuild.name
                mTab[mTab.size - 1] = beanBuild.name
                mTab.add("请选择")
                mAdapter?.setNewData(sectionBeans)
            } else {
                tabLayout.getTabAt(tabLayout.tabCount - 1)?.text = beanBuild.name
                tabLayout.getTabAt(tabLayout.tabCount - 1)?.select()
                mTab[mTab.size - 1] = beanBuild.name
                // Entries with this name name the tab but are not added to the path.
                if (beanBuild.name != "全部") {
                    roomName[beanBuild.id] = beanBuild.name
                }
                // An empty path gives a null id, and the listener still gets the names joined by
                // ListStringUtils.
                val roomID: Long? = if (roomName.keys.size > 0) roomName.keys.last() else null
                mListener?.OnClick(roomID, ListStringUtils.linkeMapToString(roomName))
            }
        }
        // tabPosition is still 0 during construction, so this starts with a single placeholder
        // tab.
        if (tabPosition == 0) {
            roomName.clear()
            tabLayout.addTab(tabLayout.newTab().setText("请选择"))
            mTab.add("请选择")
        } else {
            for (s in mTab) {
                tabLayout.addTab(tabLayout.newTab().setText(s))
            }
            tabLayout.getTabAt(tabLayout.tabCount - 1)?.select()

        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                when (tabPosition) {
                    0 -> {
                        mAdapter?.setNewData(buildList)
                    }
                    1 -> {
                        // When several buildings match, the last one in the loop wins. If none
                        // matches, sectionBeans is shown instead.
                        var matched = false
                        // Looks for a top-level building whose children include an entry named
                        // like the selected tab.
                        buildList.forEach { buildListChildList ->
                            buildListChildList.childList.let {
                                if (null != it) {
                                    if (it.any { child -> child.name == tab.text }) {
                                        mAdapter?.setNewData(it)
                                        matched = true
                                    }
                                }
                            }
                        }
                        if (!matched) {
                            mAdapter?.setNewData(sectionBeans)
                        }
                    }
                    // Tabs past index 2 change nothing in the list.
                    2 -> {
                        mAdapter?.setNewData(sectionBeans)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        tvTitle.text = title
    }


    override fun setOnDismissListener(onDismissListener: OnDismissListener) {
        super.setOnDismissListener(onDismissListener)
        // Restores full window opacity when a dismiss listener is set; this override does not
        // restore it on dismiss.
        val lp = context.window.attributes
        lp.alpha = 1f
        context.window.attributes = lp
    }

    override fun update() {
        super.update()
        val lp = context.window.attributes
        // Dims the host activity's window each time update() is called.
        lp.alpha = 0.7f
        context.window.attributes = lp
    }

    /**
     * A null list is treated as empty; both lists are reset and the adapter goes back to the top
     * level.
     */
    fun setBuildList(listInfo: List<BuildingStructure>?) {
        buildList.clear()
        buildList.addAll(listInfo.orEmpty())
        sectionBeans.clear()
        sectionBeans.addAll(listInfo.orEmpty())
        mAdapter?.setNewData(buildList)
    }


    fun interface OnPopupWindowClickListener {
        fun OnClick(roomId: Long?, roomName: String?)
    }

    fun setOnPoppupWindowClickListener(listener: OnPopupWindowClickListener) {
        this.mListener = listener
    }
}
