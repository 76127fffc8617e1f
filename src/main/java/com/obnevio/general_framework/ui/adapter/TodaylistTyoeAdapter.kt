/*
 * Lists ProfitDetails titles as item_day_type rows and makes each title request a profit detail. A
 * tap calls MainViewModel.getprofitDetail with that item's type and the stored transportation end
 * date. Both the view model and the date come from setters and are read when the tap happens, so
 * later changes apply to rows already bound. Before setMainViewmodel is called, the ?. call makes
 * a tap do nothing.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ProfitDetails
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.base.BaseAdapter

class TodaylistTyoeAdapter(context: Context) :
    BaseAdapter<ProfitDetails>(context) {
    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = layoutInflater.inflate(R.layout.item_day_type, parent, false)
        return ViewHolder(root)
    }

    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ProfitDetails = getData()[position]
        with(holder as ViewHolder) {



            titleText.text = item.title
            // The listener is replaced on each bind, so a recycled row sends the current item's
            // type.
            titleText.setOnClickListener {
                mMainViewModel?.getprofitDetail(item.type, transportationEndDate)

            }
        }
    }

    private var mMainViewModel: MainViewModel? = null
    fun setMainViewmodel(mainViewModel: MainViewModel) {
        mMainViewModel = mainViewModel
    }
    private var transportationEndDate : String = ""

    /**
     * The date is read when a title is tapped, not when the row is bound.
     */
    fun setTransportationEndDate( transportationEndDate : String) {
        this.transportationEndDate = transportationEndDate
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.item_list_day_tv)

    }
}
