/*
 * Shows ProfitDetails entries from the lib_base BaseAdapter as item_my_today_sy rows.
 * toCreateViewHolder inflates the row and looks up both TextViews once in ViewHolder.
 * toBindViewHolder then takes the item at position from getData() and writes its amount and title.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ProfitDetails
import com.obnevio.lib_base.base.BaseAdapter

class TodaylistAdapter(context: Context) :
    BaseAdapter<ProfitDetails>(context) {
    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = layoutInflater.inflate(R.layout.item_my_today_sy, parent, false)
        return ViewHolder(root)
    }

    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ProfitDetails = getData()[position]
        // The cast holds because toCreateViewHolder returns only this ViewHolder type.
        with(holder as ViewHolder) {

            amountText.text = item.amount
            titleText.text = item.title

        }
    }


    /**
     * titleText is bound to my_today_amout_text; amountText to my_today_amout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.my_today_amout_text)
        val amountText: TextView = itemView.findViewById(R.id.my_today_amout)
    }
}
